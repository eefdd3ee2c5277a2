/*
 * Shows the selfie stored at the path passed in the imagePath extra and lets the user retake it or
 * continue. Retake and the toolbar drawable both go back through onBackPressCallback. Continue
 * writes the path, Base64-encoded, into the ekycSharePref preferences under KEY_EKYC_SELFIE,
 * starts TPCreateAccountActivity with the ekyc extra set to true and finishes this screen. The
 * preference write happens inside the intent's also block, so it is queued before the next screen
 * starts.
 */
package com.elvera.mbanking.view.onboarding.taspen

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.format.setClickListener
import app.ui.binding.ShapeImageBinding
import app.ui.listener.BindingActivity
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs
import app.util3.PreferencesProvider
import com.google.android.material.imageview.ShapeableImageView
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import java.nio.charset.StandardCharsets
import androidx.viewbinding.ViewBinding

class TPSelfieWithKTPPreviewActivity : BindingActivity<ViewBinding>(), MNCNewToolbar.OnDrawableClickListener {

    /**
     * Lazy, so GlobalPrefs.getInstance runs only when the next button first touches it.
     */
    private val globals by lazy { GlobalPrefs.getInstance() }
    lateinit var imageUri: Uri
    lateinit var imagePath: String

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_tp_selfie_with_ktp_preview, null, false)
        // Same lookup chain as the camera screen: missingId names the first required view that is
        // absent.
        var missingId = R.id.btn_next
        val nextButton = view.findViewById<Button>(R.id.btn_next)
        if (nextButton != null) {
            missingId = R.id.btn_retake_selfie
            val retakeButton = view.findViewById<Button>(R.id.btn_retake_selfie)
            if (retakeButton != null) {
                missingId = R.id.iv_selfie_preview
                val selfiePreview = view.findViewById<ShapeableImageView>(R.id.iv_selfie_preview)
                if (selfiePreview != null) {
                    missingId = R.id.toolbar
                    val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.tv_be_sure_id_is_seen_clearly
                        val hintText = view.findViewById<TextView>(R.id.tv_be_sure_id_is_seen_clearly)
                        if (hintText != null) {
                            missingId = R.id.tv_succeed_take_selfie
                            val successText = view.findViewById<TextView>(R.id.tv_succeed_take_selfie)
                            if (successText != null) {
                                return ShapeImageBinding(
                                    view as LinearLayout,
                                    nextButton,
                                    retakeButton,
                                    selfiePreview,
                                    toolbar,
                                    hintText,
                                    successText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Makes the toolbar drawable behave like the retake button.
     */
    override fun onDrawableClicked(view: View?) {
        onBackPressCallback()
    }

    override fun setUpViews(savedInstanceState: Bundle?) {

        // A missing extra becomes an empty path; that is the case the next-button branch tests
        // with AppHelper.hasText.
        imagePath = intent.getStringExtra("imagePath") ?: ""
        imageUri = Uri.parse(imagePath)
        (binding as ShapeImageBinding).image.setImageURI(imageUri)
    }

    override fun setUpListeners() {
        val previewBinding = binding as ShapeImageBinding
        previewBinding.buttonSecondary.setClickListener {
            onBackPressCallback()
        }

        previewBinding.buttonPrimary.setClickListener {
            val intent = Intent(this, TPCreateAccountActivity::class.java).also { i ->
                i.putExtra(
                    "ekyc", true
                )

                // Makes sure the shared globals are initialised
                globals

                // PreferencesProvider is passed as the lazy initializer; reading value runs it at
                // once, and the cast throws ClassCastException if it yields something other than
                // SharedPreferences.
                val selfiePrefs = lazy(PreferencesProvider(this, "ekycSharePref"))
                val editor = (selfiePrefs.value as SharedPreferences).edit()
                // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so readers
                // of KEY_EKYC_SELFIE must decode with a decoder that skips line breaks.
                val encodedPath = if (AppHelper.hasText(imagePath)) {
                    try {
                        Base64.encodeToString(
                            imagePath.toByteArray(StandardCharsets.UTF_8),
                            Base64.DEFAULT
                        )
                    } catch (e: Exception) {
                        // On failure an empty string is still written, so the key always exists
                        // after this click.
                        AppHelper.recordException(e)
                        ""
                    }
                } else {
                    ""
                }
                editor.putString("KEY_EKYC_SELFIE", encodedPath)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply()
            }
            startActivity(intent)
            // Finishing removes the preview from the back stack, so going back from account
            // creation skips it.
            finish()
        }
    }
}
