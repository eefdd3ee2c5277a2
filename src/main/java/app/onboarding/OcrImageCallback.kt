/*
 * Receives CameraX's result of saving a photo to imageFile. On success it hands the file's URI
 * back to the caller as the "imagePath" extra with RESULT_OK and closes OCRKtpActivity. On failure
 * it restarts the camera so the user can take the photo again.
 */
package app.onboarding

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.elvera.mbanking.view.onboarding.OCRKtpActivity
import java.io.File

class OcrImageCallback(val activity: OCRKtpActivity, val imageFile: File) :
    ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val imageUri = Uri.fromFile(imageFile)
        val data = Intent()
        data.putExtra("imagePath", imageUri.toString())
        activity.setResult(RESULT_OK, data)
        activity.finish()
    }

    override fun onError(exc: ImageCaptureException) {
        exc.message
        OCRKtpActivity.CAMERA_PERMISSIONS
        activity.startCamera()
    }
}
