/*
 * Saves the receipt screen's root layout as an image, hiding the buttons during the save and
 * restoring them afterwards.
 */
package app.pelvelin.ui

import com.elvera.mbanking.R
import com.elvera.mbanking.view.transferbifast.PelveLinReceiptActivity
import app.util3.AppHelper
class PelveLinReceiptDownloadListener(
    private val activity: PelveLinReceiptActivity
) : (String) -> Unit {

    override fun invoke(flag: String) {
        try {
            // The buttons are hidden before the root view is captured, so they are left out of the
            // saved layout.
            activity.updateButtonVisibility(false)
            AppHelper.saveLayoutAsImage(
                activity,
                activity.binding.root,
                flag
            )
            // Only flag "d" shows the success message; any other flag saves without a message.
            if (flag == "d") {
                activity.tools.showMessage(
                    activity,
                    "Yeah",
                    activity.getString(R.string.download_berhasil)
                )
            }
        } catch (e: Exception) {
            // Failures are logged, not rethrown, and the finally block still brings the buttons
            // back.
            AppHelper.logException(e)
        } finally {
            activity.updateButtonVisibility(true)
        }
    }
}
