/*
 * Click handler that closes FormDeleteAccountActivity by calling finish and ignores the clicked
 * view.
 */
package app.deleteaccount.ui

import android.view.View
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

class CloseActivityHandler(private val activity: FormDeleteAccountActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.finish()
    }
}
