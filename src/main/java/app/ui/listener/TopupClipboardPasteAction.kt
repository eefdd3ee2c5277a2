/*
 * Pastes a phone number from the clipboard into the top-up form's etNumberPhone field each time
 * the callback runs.
 */
package app.ui.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.callback.Callback
import app.util2.removeWhitespace
import app.util3.AppHelper
import com.elvera.mbanking.activity.TopupFormActivity

internal class TopupClipboardPasteAction(private val activity: TopupFormActivity) : Callback {
    override fun run() {
        try {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read; with no clip, the null text becomes the string
            // "null".
            val item: ClipData.Item? = clipboard.primaryClip?.getItemAt(0)
            val rawNumber = AppHelper.formatPhoneWithPrefix(
                (item?.text).toString().removeWhitespace(),
                "",
                ""
            )
            // A formatted result over 15 characters is dropped, leaving the field unchanged.
            if (rawNumber.length <= 15) {
                activity.binding.etNumberPhone.setText(rawNumber)
            }
        } catch (ex: Exception) {
            // Any exception is swallowed, so a failed paste leaves the form untouched.
            ex.message
        }
    }
}
