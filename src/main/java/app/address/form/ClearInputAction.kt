/*
 * On click, empties the OTP field, asks the presenter to send a confirmation again and puts the
 * fragment into its loading state.
 */
package app.address.form

import android.view.View

/**
 * ClearInputAction
 * - mengosongkan field input
 */
internal class ClearInputAction(private val owner: PhoneVerificationFragment) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        owner.binding.otpView.setText("")
        owner.presenter.sendConfirmation()
        owner.setLoading(true)
    }
}
