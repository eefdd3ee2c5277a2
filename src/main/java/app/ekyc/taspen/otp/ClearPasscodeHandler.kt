/*
 * On click, empties the SMS code field, reloads registration data through the view model and shows
 * loading.
 */
package app.ekyc.taspen.otp

import android.view.View

class ClearPasscodeHandler(val fragment: TaspenOtpFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.binding.otpViewSms.setText("")
        fragment.viewModel.loadRegistrationData()
        fragment.showLoading(true)
    }
}
