/*
 * Handles the result of a CameraX capture for the selfie-with-ID step. On failure it restarts the
 * camera; on success it rewrites activity.photoFile twice and then passes it on. The first pass
 * rotates the image by EXIF through rotateBitmapByExif and re-encodes it as JPEG at quality 90.
 * The second pass reads the EXIF orientation from the rewritten file, rotates, resizes to a 1024
 * px bound and saves over the same file. The final bytes go Base64-encoded into ekycPrefs, and the
 * file URI goes to TPSelfieWithKTPPreviewActivity.
 */
package app.ekyc.taspen.otp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Base64
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.exifinterface.media.ExifInterface
import app.format.rotateBitmapByExif
import app.util3.SecurePrefs
import com.elvera.mbanking.view.onboarding.taspen.TPSelfieWithKTPActivity
import com.elvera.mbanking.view.onboarding.taspen.TPSelfieWithKTPPreviewActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

internal class SelfiePhotoCallback(private val activity: TPSelfieWithKTPActivity) : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        // Only restarts preview and capture through activity.startCamera; this path writes no file
        // or preference.
        activity.startCamera()
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val byteOutput = ByteArrayOutputStream()
        val bitmap = BitmapFactory.decodeFile(activity.photoFile.absolutePath)
        bitmap.rotateBitmapByExif(activity.photoFile.absolutePath).compress(Bitmap.CompressFormat.JPEG, 90, byteOutput)

        val imageBytes = byteOutput.toByteArray()
        val targetFile = activity.photoFile
        try {
            targetFile.createNewFile()
            val outputStream = FileOutputStream(targetFile)
            outputStream.write(imageBytes)
            // Registers the rewritten file with the media store as image/jpeg; no completion
            // callback is passed.
            MediaScannerConnection.scanFile(
                activity, arrayOf(targetFile.path), arrayOf("image/jpeg"), null
            )
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val photoResourceUri = Uri.fromFile(targetFile)
        val filePath = photoResourceUri.path
        val exif = ExifInterface(filePath!!)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        val matrix = Matrix()
        // EXIF orientation codes 6, 3 and 8 map to 90, 180 and 270 degree turns. Code 1, which is
        // the default when the tag is absent, and any other value leave the matrix as identity, so
        // mirrored orientations are not flipped.
        when (orientation) {
            6 -> matrix.postRotate(90f)
            3 -> matrix.postRotate(180f)
            8 -> matrix.postRotate(270f)
        }
        val originalBitmap = BitmapFactory.decodeFile(filePath)
        val rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
        // Scale down so that neither side exceeds 1024 px
        val ratio = min(1024f / rotatedBitmap.width, 1024f / rotatedBitmap.height)
        // For example, 3000x4000 gives ratio min(0.341, 0.256) = 0.256 and an output of 768x1024.
        // A 500x400 image gives ratio 2.048 and is enlarged to 1024x819, because the ratio is not
        // capped at 1.
        val scaledRotatedBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (rotatedBitmap.width * ratio).roundToInt(), (ratio * rotatedBitmap.height).roundToInt(), true)
        val rotatedByteArray = ByteArrayOutputStream()
        scaledRotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, rotatedByteArray)
        val adjustedRotatedImageData = rotatedByteArray.toByteArray()
        val file = File(photoResourceUri.path)
        val compressedOutputStream = FileOutputStream(file)
        compressedOutputStream.write(adjustedRotatedImageData)
        compressedOutputStream.flush()
        compressedOutputStream.close()
        // The preference value is read back from the file, so it holds exactly the bytes the
        // preview loads; NO_WRAP keeps the Base64 on one line.
        val photoBase64 = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        with(activity.ekycPrefs) {
            putEncodedString("ekyc_selfie_taspen", photoBase64)
        }
        val intent = Intent(activity, TPSelfieWithKTPPreviewActivity::class.java).also {
            it.putExtra("imagePath", photoResourceUri.toString())
        }
        activity.startActivity(intent)
    }
}
