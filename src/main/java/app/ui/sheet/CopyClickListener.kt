/*
 * Copy handler for ShareReferralSheet: puts the sheet's share text on the clipboard as plain text,
 * shows a confirmation toast, then dismisses the sheet.
 */
package app.ui.sheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.elvera.mbanking.R

class CopyClickListener(private val sheet: ShareReferralSheet) : View.OnClickListener {
    override fun onClick(v: View?) {

        // With no attached activity, the null result fails the cast to ClipboardManager and
        // onClick throws.
        val clipboard = sheet.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", sheet.buildShareText())
        clipboard.setPrimaryClip(clip)
        sheet.helper.showInfoToast(sheet.context, sheet.getString(R.string.copy_to_clipboard))
        sheet.bottomSheet.dismiss()
    }
}
