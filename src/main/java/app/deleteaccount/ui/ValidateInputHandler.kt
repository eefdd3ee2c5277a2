/*
 * Checks the form of FormDeleteAccountActivity again for each text value and ignores the value
 * itself.
 */
package app.deleteaccount.ui

import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

class ValidateInputHandler(private val activity: FormDeleteAccountActivity) : Function1<String, Unit> {
    override fun invoke(name: String) {
        activity.validateForm()
    }
}
