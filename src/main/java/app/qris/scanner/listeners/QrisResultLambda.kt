/*
 * String callback that passes a result straight to handleScanResult, without the processing guard.
 */
package app.qris.scanner.listeners

import com.elvera.mbanking.view.qris.QRScannerActivity

class QrisResultLambda(
    private val activity: QRScannerActivity
) : (String) -> Unit {

    override fun invoke(result: String) {
        activity.handleScanResult(result)
    }
}
