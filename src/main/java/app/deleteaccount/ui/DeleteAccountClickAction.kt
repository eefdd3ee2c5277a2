/*
 * Click handler that opens the activity's passcode dialog, whichever view was clicked.
 */
package app.deleteaccount.ui

import android.view.View
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

internal class DeleteAccountClickAction(private val activity: FormDeleteAccountActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        FormDeleteAccountActivity.showPasscodeDialog(activity)
    }
}
