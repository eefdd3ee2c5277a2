/*
 * On click, opens TransferMethodFaqActivity from the transfer method activity with an explicit
 * intent. The calling activity is not finished, so it stays beneath the FAQ screen.
 */
package transfermethod.ui

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.transfermethod.TransferMethodActivity
import com.elvera.mbanking.view.transfermethod.TransferMethodFaqActivity

internal class TransferMethodFaqClickListener(private val activity: TransferMethodActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, TransferMethodFaqActivity::class.java))
    }
}
