/*
 * Click handler submitting the fragment's pending notas and account model, then showing loading.
 */
package app.ekyc.taspen.otp

import android.view.View

class SaveAction(
    private val fragment: TaspenOtpFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.submitOtpData(fragment.pendingNotas, fragment.accountModel)
        fragment.showLoading(true)
    }
}
