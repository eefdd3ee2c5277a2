/*
 * Shows one voucher's details, fetched by a notification detail request keyed by the "voucher_key"
 * extra, with a download confirmation and links to the merchant's social channels. initViews sets
 * up storage and sends the request through presenter, and the NotifView callbacks fill or report
 * on the screen. The global PIN flag shapes both layout and exits: with a PIN there is a back
 * arrow and a download button, and without one only a close button shows and exits leave the whole
 * task. Every button click goes through onClick.
 */
package com.elvera.mbanking.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ActivityVoucherDetailBinding
import com.elvera.mbanking.restfulapi.URL
import m.i.a.e0.notif.NewNotifRequest
import m.i.a.e0.notif.ResultsDetailNotif
import app.billing.json.NotifRepositoryImpl
import app.billing.handlers.NotifRequestUseCase
import app.billing.handlers.NotifRequestUseCaseImpl
import m.i.a.e0.notif.view.NotifView
import app.feature.listener.RequestStatus
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.VoucherDetailRefreshTask
import app.ui.listener.VoucherDialogDismissListener
import app.ui.listener.VoucherResetRunnable
import app.ui.listener.VoucherSubmitClickListener
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util.AppUtils
import io.realm.Realm
import org.json.JSONException
import androidx.viewbinding.ViewBinding

class  VoucherDetailActivity : BaseViewBindingActivity<ActivityVoucherDetailBinding>(), View.OnClickListener, NotifView {
    private var extras: Bundle? = null
    private var voucherName: String? = null
    @JvmField var voucherKey: String? = null
    private var dialogBuilder: AlertDialog.Builder? = null
    private var dialogInflater: LayoutInflater? = null
    private var dialogView: View? = null
    @JvmField var dialog: AlertDialog? = null
    /** The success sheet VoucherDetailResponseListener shows, kept while it is open. */
    var pendingBinding: app.ui.sheet.ResultSheet? = null
    private var localStorage: Realm? = null
    @JvmField var prefs: RealmHelper? = null
    /**
     * Each link is set only when showResults receives the matching social media key, and openLink
     * is given it on tap.
     */
    private var websiteUrl = ""
    private var contactUrl = ""
    private var facebookUrl = ""
    private var twitterUrl = ""
    private var instagramUrl = ""
    private val globals by lazy { GlobalPrefs.getInstance() }
    /**
     * Set on the first back press without a PIN; a press while it is still true calls
     * finishAffinity.
     */
    @JvmField var backPressed = false
    /**
     * Built on first use with its own RealmHelper over a newly opened Realm, separate from
     * localStorage and prefs; this activity is passed in as the NotifView that receives results.
     */
    private val presenter: NotifRequestUseCase by lazy {
        NotifRequestUseCaseImpl(
            NotifRepositoryImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        this
                    )
                )
            ), this
        )
    }

    /**
     * With a PIN set, back closes only this screen. Without one, the first press shows a toast,
     * sets backPressed and posts VoucherResetRunnable to the main looper after 2000 ms.
     */
    override fun onBackPressCallback() {
        if (globals.isPinSet) {
            finish()
        } else {
            if (backPressed) {
                finishAffinity()
            } else {
                preferenceHelper.showInfoToast(
                    this@VoucherDetailActivity,
                    getString(R.string.msg_back_2)
                )
                backPressed = true
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(VoucherResetRunnable(this), 2000)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_download -> {
                // Without a PIN the download button is hidden in initViews, and this branch leaves
                // the task instead of confirming.
                if (globals.isPinSet) {
                    dialogBuilder = AlertDialog.Builder(this)
                    dialogInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Cleared so each tap builds a fresh confirmation dialog rather than reusing
                    // the last one.
                    dialog = null
                    dialogView = dialogInflater?.inflate(R.layout.alert_konfirmasi, null)
                    dialogBuilder?.setView(dialogView)
                    dialogBuilder?.setCancelable(false)
                    val jd_title: TextView? =
                        dialogView?.findViewById<View>(R.id.txtTitle) as TextView?
                    val jd_message: TextView? =
                        dialogView?.findViewById<View>(R.id.txtBody) as TextView?
                    jd_title?.text = ""
                    jd_message?.text = getString(R.string.download_voucher)
                    val cancelButton =
                        dialogView?.findViewById<View>(R.id.btnBatal) as Button?
                    val submitButton =
                        dialogView?.findViewById<View>(R.id.btnOK) as Button?
                    submitButton?.setOnClickListener(VoucherSubmitClickListener(this))
                    cancelButton?.setOnClickListener(VoucherDialogDismissListener(this))
                    dialogBuilder?.let {
                        dialog = it.create()
                    }
                    dialog?.window?.let {
                        AppUtils.setWindowBackground(0, it)
                    }
                    dialog?.show()
                } else {
                    finishAffinity()
                }
            }
            R.id.ivContact -> {
                // Contact is the only link opened as a phone number (type 2); every other icon
                // uses type 1.
                openLink(contactUrl, 2)
            }
            R.id.ivFacebook -> {
                openLink(facebookUrl, 1)
            }
            R.id.ivIg -> {
                openLink(instagramUrl, 1)
            }
            R.id.imgClose -> {
                finishAffinity()
            }
            R.id.ivTwitter -> {
                openLink(twitterUrl, 1)
            }
            R.id.ivWeb -> {
                openLink(websiteUrl, 1)
            }
            R.id.imgBack -> {
                finish()
            }
        }
    }

    /**
     * Each known socialMediaList key (website, facebook, twitter, instagram, contact) reveals its
     * icon and stores its value; any other key is ignored. Example: an entry with key "twitter"
     * makes ivTwitter visible and stores its value in twitterUrl, which a tap on that icon then
     * opens.
     */
    override fun showResults(detail: ResultsDetailNotif) {
        val html = detail?.voucherDealDesc
        val isDownload = detail?.isDownload
        val title_desc = detail?.merchantTitleDesc
        val validUntil = detail?.endDate
        val socialMediaList = detail?.socialMediaList
        if (! socialMediaList.isNullOrEmpty()) {
            for (m in socialMediaList) {
                try {
                    val key = m.key
                    val value = m.value
                    val wrapper = binding.layoutSocialMedia
                    when (key) {
                        "website" -> {
                            wrapper.ivWeb.visibility = View.VISIBLE
                            websiteUrl = value
                        }
                        "facebook" -> {
                            wrapper.ivFacebook.visibility = View.VISIBLE
                            facebookUrl = value
                        }
                        "twitter" -> {
                            wrapper.ivTwitter.visibility = View.VISIBLE
                            twitterUrl = value
                        }
                        "instagram" -> {
                            wrapper.ivIg.visibility = View.VISIBLE
                            instagramUrl = value
                        }
                        "contact" -> {
                            wrapper.ivContact.visibility = View.VISIBLE
                            contactUrl = value
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        voucherName = detail?.voucherName
        binding.tvNameVoucher.text = voucherName
        binding.tvValiduntil.text = validUntil
        binding.tvTitleDesc.text = title_desc
        val imageUrl = detail?.voucherImageUrl
        // The image loads only for a non-null, non-empty URL; otherwise ivImage keeps whatever the
        // layout gives it.
        if (imageUrl != null && imageUrl != "") {
            Glide
                .with(this)
                .asBitmap()
                .load(imageUrl)
                .disallowHardwareConfig()
                .into(binding.ivImage)
        }
        // Wraps the deal description in an HTML page whose head declares a font-face and applies
        // it to body; the pieces are joined by AppUtils helpers, with concatTypeface given the
        // Typeface loaded from the font asset.
        val htmlTemplate = AppUtils.concatFive("<html>",
            AppUtils.concatTypeface("<head><style>@font-face {font-family: 'verdana';src: url('file://", Typeface.createFromAsset(assets, "fonts/avenir_medium.otf"), "/verdana.ttf');}body {font-family: 'verdana';}</style></head>"),
            "<body>", html, "</body></html>")
        // The charset travels in the MIME type, so the encoding argument is null.
        binding.webSK.loadData(htmlTemplate, "text/html; charset=UTF-8", null)
        binding.webSK.setBackgroundColor(Color.TRANSPARENT)
        val webSettings = binding.webSK.settings
        webSettings.defaultFontSize = 14
        // Only a true flag greys and disables the button; false or null leaves it as initViews set
        // it.
        if (isDownload == true) {
            binding.btnDownload.setBackgroundResource(R.drawable.button_opacity)
            binding.btnDownload.isEnabled = false
        }
    }

    override fun createBinding() = ActivityVoucherDetailBinding.inflate(layoutInflater)

    /**
     * The order matters: helpers and storage are set up first, then the PIN layout is applied, and
     * only when extras exist is the detail request sent.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        preferenceHelper = AppHelper()
        localStorage = RealmHelper.openRealm(applicationContext)
        prefs = RealmHelper(localStorage)
        extras = intent.extras
        if (globals.isPinSet) {
            binding.btnDownload.visibility = View.VISIBLE
            binding.imgBack.visibility = View.VISIBLE
            binding.imgClose.visibility = View.GONE
        } else {
            binding.btnDownload.visibility = View.GONE
            binding.imgBack.visibility = View.GONE
            binding.imgClose.visibility = View.VISIBLE
        }
        if (extras != null) {
            voucherKey = extras?.getString("voucher_key")
            // Extras held in GlobalPrefs are cleared once this intent's own extras have been read.
            globals.extras = null
            try {
                // A missing key gives a null id, which is still set on the request.
                val mId = voucherKey?.toInt()
                val notifRequest = NewNotifRequest()
                notifRequest.setNotificationId(mId)
                // The request targets URL.appGetNotifDetail; results and errors return through
                // showResults, onMessage and onError.
                presenter.execute(notifRequest, URL.appGetNotifDetail)
            } catch (mE: JSONException) {
                AppHelper.recordException(mE)
            }
        }
    }

    override fun initListeners() {
        binding.imgBack.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
        binding.layoutSocialMedia.ivWeb.setOnClickListener(this)
        binding.layoutSocialMedia.ivContact.setOnClickListener(this)
        binding.layoutSocialMedia.ivFacebook.setOnClickListener(this)
        binding.layoutSocialMedia.ivTwitter.setOnClickListener(this)
        binding.layoutSocialMedia.ivIg.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)
    }

    override fun showLoading() {
        preferenceHelper.dismissDialog()
    }

    override fun hideLoading() {
        // runOnUiThread runs the task at once when already on the main thread, and posts it there
        // otherwise.
        runOnUiThread(VoucherDetailRefreshTask(this))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // The application context is used for the toast rather than this activity.
        preferenceHelper.showInfoToast(applicationContext, errorMessage)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // The toast shows e.message, which can be null for exceptions without a message.
        preferenceHelper.showInfoToast(applicationContext, e.message)
    }

    // Type 1 opens the value as a link, type 2 treats it as a phone contact
    private fun openLink(value: String?, type: Int) {
        // Any type other than 1 or 2 does nothing.
        when (type) {
            1 -> {
                AppHelper.openUrl(value, this)
            }
            2 -> {
                AppHelper.callPhone(value, this)
            }
        }
    }
}
