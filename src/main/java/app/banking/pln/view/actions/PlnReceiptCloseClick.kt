/*
 * Closes the receipt screen by finishing its activity from the debounced listener's onSafeClick.
 */
package app.banking.pln.view.actions

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.pln.PLNReceiptActivity

class PlnReceiptCloseClick(
    private val activity: PLNReceiptActivity
) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {
        activity.finish()
    }

}
