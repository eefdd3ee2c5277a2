/*
 * Captures a photo of an ID card with CameraX, but only once the camera permission is held. After
 * the views are bound, setUpListeners either starts the camera at once or asks for permission with
 * request code 10. onRequestPermissionsResult picks that code back up and either starts the camera
 * or closes the screen. KtpCameraBinder runs as the listener of the camera provider future on the
 * main thread. The shutter button does nothing while imageCapture is null; otherwise it freezes
 * the current frame on screen and writes the shot to a file in outputDirectory, and
 * KtpCaptureCallback gets the save result.
 */
package com.elvera.mbanking.view.onboarding.taspen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.ActivityTpUploadKtpBinding
import app.format.setClickListener
import app.util3.SecurePrefs
import app.ekyc.taspen.otp.KtpCameraBinder
import app.ekyc.taspen.otp.KtpCaptureCallback
import java.io.File
import java.util.concurrent.Executors

class TPCaptureKTPActivity : BindingActivity<ViewBinding>(), MNCNewToolbar.DrawableStartClickListener {

    companion object {
        /**
         * Every entry must be granted: hasCameraPermission checks them all, and the same array is
         * passed to the runtime request.
         */
        @JvmField val CAMERA_PERMISSIONS: Array<String> =
            arrayOf(Manifest.permission.CAMERA)
    }

    val globals by lazy {
        SecurePrefs(this, "ekycSharePref")
    }

    @JvmField var preview: Preview? = null
    /**
     * Public and nullable, and nothing in this class assigns it; the shutter handler skips the
     * shot while it is null.
     */
    @JvmField var imageCapture: ImageCapture? = null
    /**
     * Set in setUpViews, and the shutter handler reads it, so setUpViews must run before any
     * capture or this lateinit access throws.
     */
    lateinit var outputDirectory: File
    /**
     * Reassigned on every shot to the same file name, so each capture replaces the previous photo.
     */
    var photoFile: File? = null

    override fun onStop() {
        (binding as ActivityTpUploadKtpBinding).ivPreview.visibility = View.GONE
        super.onStop()
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_tp_upload_ktp, null, false)
        // id always names the view checked last, so a failed lookup reports that view; for
        // example, a missing ivPreview leaves id at R.id.ivPreview.
        var id = R.id.btnTake
        val btnTake = view.findViewById<ImageButton>(R.id.btnTake)
        if (btnTake != null) {
            id = R.id.camera_layout_ktp
            val cameraLayout = view.findViewById<ConstraintLayout>(R.id.camera_layout_ktp)
            if (cameraLayout != null) {
                id = R.id.ivPreview
                val ivPreview = view.findViewById<ImageView>(R.id.ivPreview)
                if (ivPreview != null) {
                    id = R.id.layout_bottom
                    val layoutBottom = view.findViewById<View>(R.id.layout_bottom)
                    if (layoutBottom != null) {
                        id = R.id.layout_crop
                        val layoutCrop = view.findViewById<View>(R.id.layout_crop)
                        if (layoutCrop != null) {
                            id = R.id.layout_left
                            val layoutLeft = view.findViewById<View>(R.id.layout_left)
                            if (layoutLeft != null) {
                                id = R.id.layout_right
                                val layoutRight = view.findViewById<View>(R.id.layout_right)
                                if (layoutRight != null) {
                                    id = R.id.layout_top
                                    val layoutTop = view.findViewById<View>(R.id.layout_top)
                                    if (layoutTop != null) {
                                        id = R.id.viewFinder
                                        val viewFinder = view.findViewById<PreviewView>(R.id.viewFinder)
                                        if (viewFinder != null) {
                                            // Reached only when all nine required views exist.
                                            return ActivityTpUploadKtpBinding.bind(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Photos go to a folder named after the app in the app's private files directory.
     */
    override fun setUpViews(savedInstanceState: Bundle?) {
        val mediaDir = filesDir.let {
            File(it, resources.getString(R.string.app_name)).apply {
                mkdirs()
            }
        }

        // The exists check also covers mkdirs failing. When the folder could not be made, the
        // app's internal files directory is used.
        outputDirectory = if (mediaDir != null && mediaDir.exists())
            mediaDir
        else
            filesDir

        Executors.newSingleThreadExecutor()
    }

    fun startCamera() {
        val binding = binding as ActivityTpUploadKtpBinding
        // Puts the screen back in its live camera state: the frozen frame from a previous shot is
        // hidden, and the viewfinder and shutter are shown.
        binding.ivPreview.visibility = View.GONE
        binding.cameraLayoutKtp.visibility = View.VISIBLE
        binding.btnTake.visibility = View.VISIBLE
        binding.viewFinder.visibility = View.VISIBLE

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider arrives asynchronously; KtpCameraBinder runs once the future completes, on
        // the main thread.
        cameraProviderFuture.addListener(
            KtpCameraBinder(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun onDrawableClicked(view: View?) {
        onBackPressCallback()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10 matches the request code passed in setUpListeners; any other code is left to the
        // superclass.
        if (requestCode == 10) {
            // Checks the current grant state instead of grantResults, so the outcome agrees with
            // hasCameraPermission. A refusal ends the screen.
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

    override fun setUpListeners() {
        // Both paths end in startCamera: here directly, or from onRequestPermissionsResult once
        // the user grants the permission.
        if (hasCameraPermission()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 10)
        }

        val binding = binding as ActivityTpUploadKtpBinding
        binding.btnTake.setClickListener(
            action = { view ->
                imageCapture?.let { imageCapture ->
                    binding.viewFinder.bitmap?.let {
                        binding.ivPreview.visibility = View.VISIBLE
                        binding.ivPreview.setImageBitmap(it)
                    }
                    // The same name every time, so the new photo overwrites the old one in
                    // outputDirectory.
                    photoFile = File(outputDirectory, "KTP_IMAGE.jpg")
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile!!).build()
                    // Saving runs asynchronously, and KtpCaptureCallback receives the outcome on
                    // the main thread.
                    imageCapture.takePicture(
                        outputOptions,
                        ContextCompat.getMainExecutor(this),
                        KtpCaptureCallback(this)
                    )
                }
            }
        )

    }

    /**
     * True only if every entry in CAMERA_PERMISSIONS is granted, checked against baseContext.
     */
    fun hasCameraPermission() = CAMERA_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
}
