/*
 * Shows a final screen with an OK button that finishes the activity and an image that opens a
 * partner app. The image first asks the package manager for that app's launch intent. If there is
 * none, it falls back to the Play Store page for the same package ID. Both clicks go through
 * DebouncedClickListener subclasses that act in onSafeClick.
 */
package com.elvera.mbanking.view.onboarding.kreditpintar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import app.ui.listener.BindingActivity
import app.ui.binding.RelativeButtonBinding
import app.util3.DebouncedClickListener

class KPThankYouActivity : BindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_kp_thank_you, null, false)
        var missingId = R.id.btn_ok
        val button = view.findViewById<Button>(R.id.btn_ok)
        if (button != null) {
            missingId = R.id.iv_download_kp
            val downloadImage = view.findViewById<ImageView>(R.id.iv_download_kp)
            if (downloadImage != null) {
                // The root must be a RelativeLayout. Two required views are looked up, and
                // missingId names whichever one was absent.
                return RelativeButtonBinding(view as RelativeLayout, button, downloadImage)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setUpViews(savedInstanceState: Bundle?) {}

    override fun setUpListeners() {
        (binding as RelativeButtonBinding).button.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                finish()
            }
        })
        (binding as RelativeButtonBinding).imageView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                var intent: Intent? = packageManager.getLaunchIntentForPackage("com.kreditpintar")
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launchable activity.
                if (intent == null) {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.kreditpintar")
                    )
                }
                startActivity(intent)
            }
        })
    }
}
