/*
 * Shared ML Kit scanner options that limit detection to QR codes, built once for the object.
 */
package app.qris.scanner.listeners

import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions

object BarcodeScanOptions {

    val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()
}
