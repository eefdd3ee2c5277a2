/*
 * Callback that shows the scanner screen's error dialog when invoked.
 */
package app.qris.scanner.listeners

import com.elvera.mbanking.view.qris.QRScannerActivity

class QrisRestartLambda(
    private val activity: QRScannerActivity
) : () -> Unit {

    override fun invoke() {
        activity.showErrorDialog()
    }
}
