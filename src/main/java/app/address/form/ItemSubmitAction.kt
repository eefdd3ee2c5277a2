/*
 * On click, sends the fragment's current otpCode and dataModel to the presenter for verification
 * and shows loading.
 */
package app.address.form

import android.view.View

internal class ItemSubmitAction(private val owner: PhoneVerificationFragment) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        owner.presenter.verifyOtp(owner.otpCode, owner.dataModel)
        owner.setLoading(true)
    }
}
