/*
 * Receives the CameraX save result for a selfie. On an error it restarts the camera through the
 * activity. On success it returns the URI of the file it was given as the "imagePath" extra with
 * RESULT_OK, then finishes.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.elvera.mbanking.view.onboarding.TakeSelfieKTPActivity
import java.io.File

class SelfieCaptureCallback(
    private val activity: TakeSelfieKTPActivity,
    private val imageFile: File
) : ImageCapture.OnImageSavedCallback {
    override fun onError(exc: ImageCaptureException) {
        activity.startCamera()
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The URI is built from the imageFile passed in, not from the output results.
        val savedUri = Uri.fromFile(imageFile)
        val returnIntent = Intent()
        returnIntent.putExtra("imagePath", savedUri.toString())
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
