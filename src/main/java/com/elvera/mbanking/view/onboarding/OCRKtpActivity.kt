package com.elvera.mbanking.view.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.format.setClickListener
import app.onboarding.OcrCameraBinder
import app.onboarding.OcrImageCallback
import app.ui.binding.CameraBinding
import app.ui.listener.BindingActivity
import com.elvera.mbanking.R
import java.io.File

/**
 * Camera screen for the identity card (KTP): the back camera preview and a capture button. The
 * photo is saved to a file and its URI returned under "imagePath" (OcrImageCallback).
 */
class OCRKtpActivity : BindingActivity<CameraBinding>() {

    companion object {
        @JvmField
        val CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)
    }

    @JvmField
    var preview: Preview? = null
    @JvmField
    var imageCapture: ImageCapture? = null
    lateinit var outputDirectory: File

    override fun createBinding(): CameraBinding {
        val view = layoutInflater.inflate(R.layout.activity_ocr_ktp, null, false)
        return CameraBinding(
            view as RelativeLayout,
            view.findViewById<RelativeLayout>(R.id.constraintLayout),
            view.findViewById<ImageButton>(R.id.cam_capture_button),
            view.findViewById<LinearLayout>(R.id.ll_camera_controls_panel),
            view.findViewById<ImageView>(R.id.overlay),
            view.findViewById<ImageView>(R.id.photo_view),
            view.findViewById<TextView>(R.id.status_label),
            view.findViewById<PreviewView>(R.id.view_finder)
        )
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        val mediaDir = filesDir.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    override fun setUpListeners() {
        if (hasCameraPermission()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 10)
        }
        binding.captureButton.setClickListener {
            imageCapture?.let { capture ->
                val photoFile = File(outputDirectory, "KTP_IMAGE.jpg")
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                capture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), OcrImageCallback(this, photoFile))
            }
        }
    }

    fun startCamera() {
        binding.secondIcon.visibility = View.GONE
        binding.cameraPreview.visibility = View.VISIBLE
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(OcrCameraBinder(cameraProviderFuture, this), ContextCompat.getMainExecutor(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    fun hasCameraPermission() = CAMERA_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }
}
