package app.requestmoney.listener

import com.elvera.mbanking.databinding.Receipt3Binding as ReceiptBinding3
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyReceiptActivity

class ReceiptDownloadHandler(
    private val activity: RequestMoneyReceiptActivity
) : (String) -> Unit {

    override fun invoke(typeAction: String) {
        try {
            // Buttons are hidden so they stay out of the saved image. The finally block restores
            // them even when saving throws.
            activity.setShareButtonsVisible(false)
            // Both actions save the layout ("s" then shares it); the download ("d") also shows
            // the success dialog. Exceptions are recorded, not rethrown.
            AppHelper.saveLayoutAsImage(
                activity,
                (activity.binding as ReceiptBinding3).receiptLayout,
                typeAction
            )
            if (typeAction != "s") {
                activity.tools.showGlobalDialog(
                    activity,
                    "Yeah",
                    activity.getString(R.string.download_berhasil)
                )
            }
        } catch (e: Exception) {
            AppHelper.recordException(e)
        } finally {
            activity.setShareButtonsVisible(true)
        }
    }
}
