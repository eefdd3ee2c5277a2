/*
 * Sends the typed OTP and the fragment's personal-data model to the presenter, then shows loading.
 */
package app.ekyc.ui

import android.view.View

class SubmitOtpClick(private val fragment: OtpVerificationFragment) : Function1<View, Unit> {

    override operator fun invoke(v: View) {
        fragment.getPresenter().verifyOtp(fragment.otpCode, fragment.item)
        fragment.setLoading(true)
    }
}
