/*
 * Shows one push notification's title, body and optional image, read from the launching intent's
 * extras, and offers a way out that depends on whether a PIN is set. createBinding inflates and
 * checks the layout, initViews fills it and picks which exit icon shows, and initListeners wires
 * those icons. onBackPressCallback and the two icons follow the same rule: with a PIN set, only
 * this activity finishes; without one, the whole task closes. Without a PIN, back needs a second
 * press while backPressed is still true.
 */
package com.elvera.mbanking.view.notifInfo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import app.format.loadImage
import app.format.setClickListener
import app.notification.NotificationInfoFlagReset
import io.realm.Realm
import com.elvera.mbanking.databinding.ActivityNotifInfoBinding as ProfileCardBinding
import app.ui.callbacks.CryptoHelper
import app.ui.listener.BaseViewBindingActivity
import app.util3.GlobalPrefs
import app.util3.RealmHelper

class NotificationInfoActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set by the first back press when no PIN is set; a later press that finds it true calls
     * finishAffinity instead of showing the toast again.
     */
    @JvmField var backPressed = false
    var extras: Bundle? = null
    var realm: Realm? = null

    val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }

    override fun onBackPressCallback() {
        if(globals.isPinSet) {
            finish()
        }
        else {
            when {
                backPressed -> finishAffinity()
                else -> {
                    tools.showToast(this, getString(R.string.msg_back_2))
                    backPressed = true
                    // Posts a NotificationInfoFlagReset holding this activity to run on the main
                    // thread 2000 ms after the first press.
                    Handler(Looper.getMainLooper()).postDelayed(NotificationInfoFlagReset(this), 2000)
                }
            }
        }
    }

    /**
     * Each required view is looked up in turn, and id is moved to that view before its lookup.
     * When a lookup returns null, id still names that view, so the exception reports its resource
     * name. For example, a layout lacking tv_desc passes appBar through img_info and then fails
     * naming tv_desc.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_notif_info, null, false)
        var id = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            id = R.id.imgBack
            val imgBack = view.findViewById<AppCompatImageView>(R.id.imgBack)
            if (imgBack != null) {
                id = R.id.imgClose
                val imgClose = view.findViewById<AppCompatImageView>(R.id.imgClose)
                if (imgClose != null) {
                    id = R.id.img_container
                    val imgContainer = view.findViewById<CardView>(R.id.img_container)
                    if (imgContainer != null) {
                        id = R.id.img_info
                        val imgInfo = view.findViewById<AppCompatImageView>(R.id.img_info)
                        if (imgInfo != null) {
                            id = R.id.tv_desc
                            val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
                            if (tvDesc != null) {
                                id = R.id.tv_title
                                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                                if (tvTitle != null) {
                                    id = R.id.txtTitle
                                    val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                                    if (txtTitle != null) {
                                        // Reached only when all eight views exist; initViews and
                                        // initListeners cast binding back to this
                                        // ActivityNotifInfoBinding.
                                        return ProfileCardBinding.bind(view)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        realm = RealmHelper.openRealm(applicationContext)
        CryptoHelper.instance
        extras = intent.extras

        (binding as ProfileCardBinding).apply {
            if (extras != null) {
                // Clears the extras kept in GlobalPrefs once this activity has read its own copy
                // from the intent.
                globals.extras = null
                val notifTitle = extras?.getString("Notification Title")
                val notifBody = extras?.getString("Notification Body")
                val notifImage = extras?.getString("Notification Image")
                // The image card shows only for a non-null, non-empty image string; null or ""
                // gives GONE and skips loadImage.
                imgContainer.visibility = if(notifImage != null && notifImage.length > 0) View.VISIBLE else View.GONE
                if(notifImage != null && notifImage.length > 0) {
                    imgInfo.loadImage(notifImage,R.drawable.motion_logo)
                }
                // A missing title or body key makes getString return null, and that null is set as
                // the text.
                tvTitle.text = notifTitle
                tvDesc.text = notifBody
            }
            // Exactly one of the back and close icons is visible, matching onBackPressCallback:
            // with a PIN, back finishes only this screen; without one, close ends the task.
            imgBack.visibility = if(globals.isPinSet) View.VISIBLE else View.GONE
            imgClose.visibility = if(globals.isPinSet) View.GONE else View.VISIBLE
        }
    }

    override fun initListeners() {
        (binding as ProfileCardBinding).apply {

            imgBack.setClickListener { finish() }

            imgClose.setClickListener { finishAffinity() }
        }
    }
}
