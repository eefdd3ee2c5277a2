/*
 * Checks the form of FormDeleteAccountActivity again when called and does nothing else.
 */
package app.deleteaccount.ui

import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

class NavigateBackHandler(private val activity: FormDeleteAccountActivity) : Function0<Unit> {
    override fun invoke() {
        activity.validateForm()
    }
}
