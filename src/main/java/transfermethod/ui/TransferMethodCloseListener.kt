/*
 * Finishes the transfer method activity when the global error sheet reports that it was closed.
 */
package transfermethod.ui

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.view.transfermethod.TransferMethodActivity

internal class TransferMethodCloseListener(private val activity: TransferMethodActivity) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        activity.finish()
    }
}
