/*
 * Copies the transaction number shown on the receipt to the system clipboard as plain text labeled
 * "text", then shows an info toast.
 */
package app.banking.pln.view.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.view.pln.PLNReceiptActivity

class PlnReceiptCopyClick(
    private val activity: PLNReceiptActivity
) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {

        val copyStr = activity.binding.trxNoText.text.toString()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", copyStr)

        // The toast comes after setPrimaryClip, so it shows only once the clip has been set
        // without throwing.
        clipboard.setPrimaryClip(clip)
        activity.preferenceHelper.showInfoToast(
            activity,
            activity.getString(R.string.copy_to_clipboard)
        )
    }

}
