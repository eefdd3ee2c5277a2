/*
 * Hides the receipt buttons, saves the root layout as an image through AppHelper with the given
 * flag, shows a success message only for "d", and records any exception.
 */
package app.transfer.otherbank.callbacks

import android.view.View
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferNewReceiptActivity

/**
 * Saves the receipt layout; when the flag is "d" also shows a download success message.
 */
internal class ReceiptDownloadHandler(
    private val activity: TransferNewReceiptActivity
) : Function1<String, Unit> {
    override fun invoke(flags: String) {
        activity.run {
            try {
                updateButtonVisibility(false)
                // If the root is not a LinearLayout, this cast throws and the catch below records
                // it.
                val view = binding.root as android.widget.LinearLayout
                AppHelper.saveLayoutAsImage(
                    this@run,
                    view,
                    flags
                )

                // Any other flag saves the image without showing a message.
                if (flags == "d") {
                    tools.showMessage(
                        this@run,
                        "Yeah",
                        getString(R.string.download_berhasil)
                    )
                }
            } catch (e: Exception) {
                AppHelper.recordException(e)
            } finally {
                // Runs even when saving throws, so the buttons never stay hidden.
                updateButtonVisibility(true)
            }
        }
    }
}
