/*
 * CameraX analyzer that hands each frame to an ML Kit scanner limited to QR codes. Successes go to
 * ScanResultHandler, which gets this analyzer and its barcodeListener, and failures go to
 * ScanFailureLogger. On completion, ScanCloseListener receives both the frame and the scanner.
 */
package app.qris.scanner.listeners

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeImageAnalyzer(
    val barcodeListener: (String) -> Unit
) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { mediaImage ->
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            // A scanner client is obtained per frame with the shared options. The same client is
            // passed to ScanCloseListener with the frame once processing completes.
            val scanner = BarcodeScanning.getClient(BarcodeScanOptions.options)

            scanner.process(image).addOnSuccessListener(ScanResultHandler(this))
                .addOnFailureListener(ScanFailureLogger.INSTANCE)
                .addOnCompleteListener(ScanCloseListener(imageProxy, scanner))
        }
    }
}
