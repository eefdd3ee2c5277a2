/*
 * Barcode callback that lets one result through. compareAndSet(false, true) on processing drops
 * later scans until the flag is set back to false.
 */
package app.qris.scanner.listeners

import com.elvera.mbanking.view.qris.QRScannerActivity

class BarcodeDetectedLambda(
    private val activity: QRScannerActivity
) : (String) -> Unit {

    override fun invoke(barcode: String) {
        if (activity.processing.compareAndSet(false, true)) {
            activity.scannedData = barcode
            activity.handleScanResult(barcode)
        }
    }
}
