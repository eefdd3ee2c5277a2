package app.zendevo.listeners

import android.app.AlertDialog
import android.view.View
import com.elvera.mbanking.activity.TopupFormActivity
import com.elvera.mbanking.view.zendevo.BillVirtualAccountActivity

class DismissAndOpenCalroRenAction(
    private val dialog: AlertDialog,
    private val activity: BillVirtualAccountActivity
) : (View) -> Unit {
    /**
     * Closes the dialog, opens the CalroRen top-up form and finishes this screen, so going back
     * skips it.
     */
    override fun invoke(view: View) {
        dialog.dismiss()
        activity.startActivity(
            TopupFormActivity.createIntent(
                context = activity,
                vaType = "CalroRen"
            )
        )
        activity.finish()
    }
}
