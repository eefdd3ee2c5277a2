/*
 * Copies the card's ccNumber to the system clipboard when the view is clicked, labelled with the
 * account-number string resource, then confirms with a short toast.
 */
package app.ui.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.card.model.InfoModel as CardInfo
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.MyCreditCardActivity

class CopyAccountClickListener(
    private val activity: MyCreditCardActivity,
    private val model: CardInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        val clipboard =
            v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText(
            activity.getString(R.string.no_rekening),
            model.ccNumber
        )

        // Setting the primary clip replaces whatever was on the clipboard before, and the toast is
        // shown only after that.
        clipboard.setPrimaryClip(clip)

        Toast.makeText(
            activity,
            activity.getString(R.string.copy_alert),
            Toast.LENGTH_SHORT
        ).show()
    }
}
