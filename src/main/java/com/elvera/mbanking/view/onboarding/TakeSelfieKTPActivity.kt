/*
 * Shows a live camera preview behind a language-specific selfie overlay, then freezes the current
 * frame and saves a photo to a file. Setup either starts the camera or requests permission, and
 * the permission result then starts the camera or closes the screen. startCamera passes the
 * provider future to CameraBindTask once it is ready. The capture click writes a file only when
 * imageCapture is non-null, reporting through SelfieCaptureCallback.
 */
package com.elvera.mbanking.view.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.ActivityTakeSelfieKtpBinding
import app.format.setClickListener
import app.onboarding.CameraBindTask
import app.onboarding.SelfieCaptureCallback
import com.elvera.mbanking.R
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TakeSelfieKTPActivity : BindingActivity<ActivityTakeSelfieKtpBinding>() {
    /**
     * Stays null until other code assigns it; while null, a capture click only freezes the preview
     * and writes no file.
     */
    @JvmField var imageCapture: ImageCapture? = null
    @JvmField var preview: Preview? = null
    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService
    var isEnglish = false

    override fun createBinding() = ActivityTakeSelfieKtpBinding.inflate(layoutInflater)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10 is the same request code that setUpViews passes to requestPermissions.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                Toast.makeText(
                    this,
                    "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }

    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // A missing extra counts as false, which selects the Indonesian overlay.
        isEnglish = intent.getBooleanExtra("is_language_en", false)

        binding.cameraLayoutSelfie.setBackgroundResource(
            if (isEnglish) R.drawable.bg_selfie_en else R.drawable.bg_selfie_id
        )

        if (hasCameraPermission()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this, cameraPermissions, 10
            )
        }

        // Prefer an app folder on external media, fall back to internal files.
        outputDirectory = externalMediaDirs.firstOrNull()?.let { it ->
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }.let { selectedOutputDirectory ->
            if (selectedOutputDirectory != null && selectedOutputDirectory.exists()) {
                selectedOutputDirectory
            } else {
                this.filesDir
            }
        }!!

        // Single worker thread owned by this screen and shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }


    fun startCamera() {
        // Resets the views to live mode, undoing what the capture click hid, so calling it after a
        // capture shows the live preview again.
        binding.cameraLayoutSelfie.visibility = View.VISIBLE
        binding.cameraCaptureButton.visibility = View.VISIBLE
        binding.viewFinder.visibility = View.VISIBLE
        binding.ivPreview.visibility = View.GONE
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // CameraBindTask runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(
            CameraBindTask(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun setUpListeners() {
        binding.cameraCaptureButton.setClickListener {
            binding.cameraLayoutSelfie.visibility = View.GONE
            binding.cameraCaptureButton.visibility = View.GONE
            // Takes the frame currently shown, which can be null if none is ready; only a real
            // frame replaces the live view with a still image.
            val bitmap: Bitmap? = binding.viewFinder.bitmap
            if (bitmap != null) {
                binding.viewFinder.visibility = View.GONE
                binding.ivPreview.visibility = View.VISIBLE
                binding.ivPreview.setImageBitmap(bitmap)
            }


            imageCapture?.let { imageCapture ->

                val photoFile = File(
                    outputDirectory,
                    "SELFIE_IMAGE.jpg"
                )

                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                imageCapture.takePicture(
                    outputOptions, ContextCompat.getMainExecutor(this),
                    SelfieCaptureCallback(
                        this@TakeSelfieKTPActivity, photoFile
                    )
                )
            }
        }
        binding.imgBack.setClickListener {
            onBackPressCallback()
        }
    }

    /**
     * Same all-permissions check as the calendar screen, here over the single camera permission.
     */
    fun hasCameraPermission(): Boolean {
        return cameraPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                baseContext, permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }
}
