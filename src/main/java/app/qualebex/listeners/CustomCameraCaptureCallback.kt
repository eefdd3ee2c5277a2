/*
 * Turns a finished CameraX capture into a cropped JPEG and opens its preview. The photo in
 * fragment.photoFile is decoded, rotated by its EXIF data, and cropped to the area that layoutCrop
 * covers on viewFinder. The result is saved at quality 90 over the same file, sent to the media
 * scanner, and shown by running OpenPreviewTask on the UI thread. A capture error only restarts
 * the camera through the fragment.
 */
package app.qualebex.listeners

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.format.rotateBitmapByExif
import com.elvera.mbanking.databinding.FragmentCustomCameraBinding
import com.elvera.mbanking.view.qualeBex.fragment.CustomCameraFragment
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Capture callback for custom camera
 * Crops image to match crop layout bounds before preview
 */
class CustomCameraCaptureCallback(
    private val fragment: CustomCameraFragment,
    private val binding: FragmentCustomCameraBinding
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Load captured image
        val bitmap = BitmapFactory.decodeFile(fragment.photoFile.absolutePath)
        // Rotation comes before reading the bitmap size, so the crop scaling below works in
        // upright image coordinates.
        val rotatedBitmap = bitmap.rotateBitmapByExif(fragment.photoFile.absolutePath)

        // Get view references
        val width = binding.viewFinder.width
        // A viewFinder width or height of zero makes the integer divisions below throw
        // ArithmeticException.
        val height = binding.viewFinder.height
        val cropW = binding.layoutCrop.width
        val cropH = binding.layoutCrop.height
        val left = binding.layoutCrop.left
        val top = binding.layoutCrop.top

        // Calculate crop dimensions
        val bitmapWidth = rotatedBitmap.width
        val bitmapHeight = rotatedBitmap.height
        // View sizes are scaled to bitmap pixels, multiplying before dividing. Example: crop 540
        // wide, bitmap 3000 wide, viewFinder 1080 wide gives 540*3000/1080 = 1500.
        // Bitmap.createBitmap throws if the offset plus size goes past the bitmap edge.
        val resultWidth = cropW * bitmapWidth / width
        val resultHeight = cropH * bitmapHeight / height
        val blackBmp =
            Bitmap.createBitmap(
                rotatedBitmap,
                left * bitmapWidth / width,
                top * bitmapHeight / height,
                resultWidth,
                resultHeight
            )

        // Convert to JPEG
        val stream = ByteArrayOutputStream()
        blackBmp.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        val bitmapdata: ByteArray = stream.toByteArray()
        // This is the same file the capture was decoded from, so the original photo is overwritten
        // with the cropped JPEG.
        val croppedImage = fragment.photoFile

        try {
            // createNewFile returns false when the file already exists, but FileOutputStream still
            // truncates and rewrites it.
            croppedImage.createNewFile()
            val byteOutputStream = FileOutputStream(croppedImage)
            byteOutputStream.write(bitmapdata)

            // Scan file to gallery
            MediaScannerConnection.scanFile(
                fragment.requireContext(),
                arrayOf(croppedImage.path),
                arrayOf("image/jpeg"),
                null
            )

            byteOutputStream.close()
        } catch (e: FileNotFoundException) {
            // Write failures are only logged, and the preview below still opens with whatever the
            // file holds.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Open preview on UI thread
        fragment.requireActivity().runOnUiThread(
            OpenPreviewTask(fragment, croppedImage)
        )
    }

    override fun onError(exception: ImageCaptureException) {
        // A failed capture rebuilds the camera provider so the user can try again.
        fragment.initCameraProvider()
    }
}
