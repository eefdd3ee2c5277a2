/*
 * Shows a live front-camera style preview for a selfie holding an ID card and saves the shot as a
 * JPEG. createBinding inflates the layout into a CameraBinding2, setUpViews picks where photos go
 * and which background to show, and setUpListeners either starts the camera at once or asks for
 * camera permission, with onRequestPermissionsResult starting it after a grant. startCamera hands
 * the ProcessCameraProvider future to SelfieCameraBinder, and the capture button freezes the
 * current preview frame on screen before writing the photo to photoFile and reporting through
 * SelfiePhotoCallback. The capture click does nothing until imageCapture holds a value.
 */
package com.elvera.mbanking.view.onboarding.taspen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.view.PreviewView
import app.ekyc.taspen.otp.SelfieCameraBinder
import app.ekyc.taspen.otp.SelfiePhotoCallback
import app.format.setClickListener
import app.ui.binding.CameraBinding2
import app.ui.listener.BindingActivity
import app.util3.SecurePrefs
import com.elvera.mbanking.R
import java.io.File
import java.util.concurrent.Executors
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.viewbinding.ViewBinding
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class TPSelfieWithKTPActivity : BindingActivity<ViewBinding>() {

    /**
     * Public JvmField so code outside the class that is handed this activity can read or set it;
     * while it is null the capture click returns early.
     */
    @JvmField var imageCapture: ImageCapture? = null
    @JvmField var preview: Preview? = null
    /**
     * Set in setUpViews, so setUpViews must run before any capture click reads it.
     */
    lateinit var outputDirectory: File

    /**
     * Opened only on first access, under the same preference name the preview screen writes the
     * selfie path to.
     */
    val ekycPrefs by lazy {
        SecurePrefs(this, "ekycSharePref")
    }

    var isEnglish = false

    override fun onStop() {
        (binding as CameraBinding2).icon.visibility = View.GONE
        super.onStop()
    }

    /**
     * Assigned on every capture click; reading it before the first click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoFile: File

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_tp_selfie_with_ktp, null, false)
        // missingId always holds the ID of the view being looked up, so when a lookup returns null
        // the exception names that view; for example, a layout without ivPreview fails with the
        // resource name of ivPreview.
        var missingId = R.id.camera_capture_button
        val captureButton = view.findViewById<ImageButton>(R.id.camera_capture_button)
        if (captureButton != null) {
            missingId = R.id.camera_layout_selfie
            val selfieLayout = view.findViewById<LinearLayout>(R.id.camera_layout_selfie)
            if (selfieLayout != null) {
                missingId = R.id.ivPreview
                val previewImage = view.findViewById<ImageView>(R.id.ivPreview)
                if (previewImage != null) {
                    missingId = R.id.viewFinder
                    val viewFinder = view.findViewById<PreviewView>(R.id.viewFinder)
                    if (viewFinder != null) {
                        // The root is cast to LinearLayout, so a layout with a different root type
                        // throws ClassCastException here.
                        return CameraBinding2(
                            view as LinearLayout,
                            captureButton,
                            selfieLayout,
                            previewImage,
                            viewFinder
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun setUpViews(savedInstanceState: Bundle?) {
        // Null when the device reports no external media directory; the result of mkdirs is
        // ignored, which is why existence is checked below.
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply {
                mkdirs()
            }
        }

        // Falls back to internal app storage when the external folder is missing or could not be
        // created.
        outputDirectory =
            if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir

        // The executor is created but not kept
        Executors.newSingleThreadExecutor()

        // A missing extra counts as false and selects the _id background.
        isEnglish = intent.getBooleanExtra("is_language_en", false)

        (binding as CameraBinding2).container.setBackgroundResource(
            if (isEnglish) {
                R.drawable.selfie_camera_background_en
            } else {
                R.drawable.selfie_camera_background_id
            }
        )
    }

    override fun setUpListeners() {
        // Request camera permissions
        CAMERA_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                baseContext, it
            ) == PackageManager.PERMISSION_GRANTED
        }.also {
            // Request code 10 must match the check in onRequestPermissionsResult, or a grant would
            // never start the camera.
            if (it) startCamera()
            else ActivityCompat.requestPermissions(
                this, CAMERA_PERMISSIONS, 10
            )
        }

        (binding as CameraBinding2).button.setClickListener {
            val imageCapture = imageCapture ?: return@setClickListener

            // PreviewView returns null before any frame is shown; then the frozen-frame icon stays
            // hidden but the capture still goes ahead.
            val bitmapPreview = (binding as CameraBinding2).preview.bitmap
            if (bitmapPreview != null) {
                (binding as CameraBinding2).icon.visibility = View.VISIBLE
                (binding as CameraBinding2).icon.setImageBitmap(bitmapPreview)
            }

            // The fixed name means each capture overwrites the previous selfie file.
            photoFile = File(outputDirectory, "SELFIE_IMAGE.jpg")
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // The result callback runs on the main thread, so it may touch views directly.
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                SelfiePhotoCallback(this)
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which arrives when the request is cancelled, or any denial leaves
        // the camera unstarted and asks for nothing again.
        if (requestCode == 10 && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            startCamera()
        }
    }

    fun startCamera() {
        with(binding as CameraBinding2) {
            container.visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            preview.visibility = View.VISIBLE
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The binder runs once the provider future completes, on the main thread.
        cameraProviderFuture.addListener(
            SelfieCameraBinder(cameraProviderFuture, this), ContextCompat.getMainExecutor(
                this
            )
        )
    }

    companion object {
        private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
