/*
 * Runs after the camera saves a KTP photo into the activity's photoFile. It crops the photo to the
 * on-screen frame, applies the EXIF rotation, shrinks it to fit 1024×1024, stores it as Base64 and
 * opens the preview screen. Each step rewrites the same file in turn, so the order matters: the
 * crop is saved first, then re-read, rotated, scaled and saved again. If capture fails, the camera
 * preview simply restarts so the user can shoot again.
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
import com.elvera.mbanking.databinding.ActivityTpUploadKtpBinding
import com.elvera.mbanking.view.onboarding.taspen.TPCaptureKTPActivity
import com.elvera.mbanking.view.onboarding.taspen.TPCaptureKTPPreviewActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

class KtpCaptureCallback(private val activity: TPCaptureKTPActivity) : ImageCapture.OnImageSavedCallback {
    override fun onError(exception: ImageCaptureException) {
        activity.startCamera()
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // photoFile must already be set before capture, because `!!` throws if it is null.
        val imageFile = activity.photoFile!!

        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        val rotatedBitmap = bitmap.rotateBitmapByExif(imageFile.absolutePath)

        val cameraPreviewBinding = activity.binding as ActivityTpUploadKtpBinding
        val preview = cameraPreviewBinding.viewFinder
        val overlay = cameraPreviewBinding.layoutCrop

        val previewHeight = preview.height
        val previewWidth = preview.width
        val containerHeight = overlay.height
        val containerWidth = overlay.width
        val containerX = overlay.left
        val containerY = overlay.top

        // Map the crop frame from preview coordinates to bitmap coordinates
        val bitmapHeight = rotatedBitmap.height
        val bitmapWidth = rotatedBitmap.width
        // Each axis is scaled on its own, multiplying before dividing so integer math keeps
        // precision. For example, an 800 px wide frame in a 1080 px preview over a 3024 px bitmap
        // gives 800*3024/1080 = 2240.
        val cropWidth = containerWidth * bitmapWidth / previewWidth
        val cropHeight = containerHeight * bitmapHeight / previewHeight
        val x = containerX * bitmapWidth / previewWidth
        val y = containerY * bitmapHeight / previewHeight

        // createBitmap throws IllegalArgumentException when x + cropWidth or y + cropHeight goes
        // past the rotated bitmap's size.
        val croppedBitmap = Bitmap.createBitmap(rotatedBitmap, x, y, cropWidth, cropHeight)

        val byteArrayOutputStream = ByteArrayOutputStream()
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()

        val image = activity.photoFile!!

        // The cropped JPEG replaces the original capture in the same file. An I/O failure is only
        // printed, and the method then goes on with whatever the file holds.
        try {
            image.createNewFile()
            val fos = FileOutputStream(image)
            fos.write(byteArray)

            // The media scanner is told about the file so that gallery apps can list it.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(image.path),
                arrayOf("image/jpeg"),
                null
            )
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val savedUri = Uri.fromFile(image)

        val filePath = savedUri.path
        val exif = filePath?.let { ExifInterface(it) }!!
        // When the file has no orientation tag, the default is ORIENTATION_NORMAL, so the matrix
        // stays identity and the bitmap is copied unrotated.
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }

        val bitmap1 = BitmapFactory.decodeFile(filePath)
        val rotatedBitmap1 = Bitmap.createBitmap(
            bitmap1, 0, 0, bitmap1.width, bitmap1.height, matrix, true
        )

        val maxWidth = 1024f
        val maxHeight = 1024f
        // The smaller ratio keeps the aspect ratio inside 1024×1024. 2240×1400 gives min(0.457,
        // 0.731) = 0.457, so 1024×640. Smaller images are scaled up: 500×300 gives factor 2.048,
        // so 1024×614.
        val widthRatio = maxWidth / rotatedBitmap1.width
        val heightRatio = maxHeight / rotatedBitmap1.height
        val scaleFactor = minOf(widthRatio, heightRatio)

        val resizedBitmap = Bitmap.createScaledBitmap(
            rotatedBitmap1,
            (rotatedBitmap1.width * scaleFactor).roundToInt(),
            (rotatedBitmap1.height * scaleFactor).roundToInt(),
            true
        )

        val stream = ByteArrayOutputStream()
        resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        val localData1 = stream.toByteArray()

        // This third write replaces the cropped file with the rotated, resized JPEG.
        val file = File(filePath)
        val localFileOutputStream = FileOutputStream(file)
        localFileOutputStream.write(localData1)

        localFileOutputStream.flush()
        localFileOutputStream.close()

        // The final file bytes are stored on one line (NO_WRAP) under "ekyc_ktp_taspen", so they
        // match exactly what the preview shows.
        activity.globals.putEncodedString(
            "ekyc_ktp_taspen",
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        )

        val intent = Intent(activity, TPCaptureKTPPreviewActivity::class.java)
        intent.putExtra("imagePath", savedUri.toString())
        activity.startActivity(intent)
    }
}
