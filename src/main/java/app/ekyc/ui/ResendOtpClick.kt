/*
 * On a resend tap, clears the OTP input, asks the presenter to load the profile and shows loading.
 */
package app.ekyc.ui

import android.view.View

class ResendOtpClick(private val fragment: OtpVerificationFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        fragment.binding.otpView.setText("")
        fragment.getPresenter().loadProfile()
        fragment.setLoading(true)
    }
}
