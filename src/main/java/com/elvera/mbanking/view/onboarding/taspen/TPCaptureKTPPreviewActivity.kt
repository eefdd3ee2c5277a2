/*
 * Shows the ID photo whose path comes in the "imagePath" extra and lets the user retake it or go
 * on. Retake behaves like back navigation. Next stores the path Base64-encoded under
 * "KEY_EKYC_KTP" in the "ekycSharePref" preferences, then starts TPCreateAccountActivity with
 * "ekyc" set to true and closes this screen. setUpViews must run before the Next handler, because
 * it fills the lateinit imagePath that the handler reads.
 */
package com.elvera.mbanking.view.onboarding.taspen

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.ActivityTpUploadKtpPreviewBinding
import app.format.setClickListener
import app.util3.PreferencesProvider
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs
import android.net.Uri
import java.nio.charset.StandardCharsets

class TPCaptureKTPPreviewActivity : BindingActivity<ViewBinding>(), MNCNewToolbar.DrawableStartClickListener {

    val globals: GlobalPrefs by lazy {
        GlobalPrefs.getInstance()
    }

    lateinit var imagePath: String
    lateinit var imageUri: Uri
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_tp_upload_ktp_preview, null, false)
        // id tracks the view checked last, so the thrown exception names the first missing one
        // among the six required views.
        var id = R.id.btn_next
        val btnNext = view.findViewById<Button>(R.id.btn_next)
        if (btnNext != null) {
            id = R.id.btn_retake_id
            val btnRetakeId = view.findViewById<Button>(R.id.btn_retake_id)
            if (btnRetakeId != null) {
                id = R.id.iv_id_preview
                val ivIdPreview = view.findViewById<ShapeableImageView>(R.id.iv_id_preview)
                if (ivIdPreview != null) {
                    id = R.id.toolbar
                    val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.tv_be_sure_id_is_seen_clearly
                        val tvBeSureIdIsSeenClearly = view.findViewById<TextView>(R.id.tv_be_sure_id_is_seen_clearly)
                        if (tvBeSureIdIsSeenClearly != null) {
                            id = R.id.tv_succeed_take_id
                            val tvSucceedTakeId = view.findViewById<TextView>(R.id.tv_succeed_take_id)
                            if (tvSucceedTakeId != null) {
                                return ActivityTpUploadKtpPreviewBinding.bind(view)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDrawableClicked(view: View?) {
        onBackPressCallback()
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string rather than null, so the lateinit field is
        // always set here.
        imagePath = intent.getStringExtra("imagePath") ?: ""
        // toUri parses the string as it is, so a plain file path gives a Uri with no scheme.
        imageUri = imagePath.toUri()
        (binding as ActivityTpUploadKtpPreviewBinding).ivIdPreview.setImageURI(imageUri)
    }

    override fun setUpListeners() {
        val binding = binding as ActivityTpUploadKtpPreviewBinding
        // Retake and the toolbar start icon both go through onBackPressCallback, so they behave
        // the same.
        binding.btnRetakeId.setClickListener(
            action = {
                onBackPressCallback()
            }
        )

        binding.btnNext.setClickListener(
            action = {
                val intent =
                    Intent(this@TPCaptureKTPPreviewActivity, TPCreateAccountActivity::class.java)
                intent.putExtra("ekyc", true)

                // The image URI is kept Base64-encoded in the eKYC preferences
                val preferences = lazy(
                    PreferencesProvider(this@TPCaptureKTPPreviewActivity, "ekycSharePref")
                )
                val editor = (preferences.value as SharedPreferences).edit()
                val encoded = if (AppHelper.hasText(imagePath)) {
                    // Encodes the path string, not the image bytes. With Base64.DEFAULT the output
                    // ends in a line break. An empty path, or a failure while encoding, stores an
                    // empty string instead.
                    try {
                        Base64.encodeToString(imagePath.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
                    } catch (e: Exception) {
                        AppHelper.logException(e)
                        ""
                    }
                } else {
                    ""
                }
                editor.putString("KEY_EKYC_KTP", encoded)
                editor.apply()

                startActivity(intent)
                finish()
            }
        )
    }
}
