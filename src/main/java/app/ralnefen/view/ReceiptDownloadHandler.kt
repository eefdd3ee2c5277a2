/*
 * Saves the receipt layout as an image under the given tag. The buttons are toggled around the
 * capture.
 */
package app.ralnefen.view

import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.ralnefen.view.RALNEFENReceiptActivity

internal class ReceiptDownloadHandler(private val activity: RALNEFENReceiptActivity) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        try {
            // setButtonsInvisible(false) runs before the capture, and setButtonsInvisible(true)
            // runs in finally, even when saving throws.
            activity.setButtonsInvisible(false)
            AppHelper.saveLayoutAsImage(activity, activity.binding.root as android.widget.LinearLayout, tag)
            // Only the tag "d" shows the success message. Other tags save without one.
            if (tag == "d") {
                activity.preferenceHelper.showMessage(activity, "Yeah", activity.getString(R.string.download_berhasil))
            }
        } catch (e: Exception) {
            AppHelper.recordException(e)
        } finally {
            activity.setButtonsInvisible(true)
        }
    }
}
