/*
 * Callback given a chosen amount: it locks the request-amount field and shows the amount formatted
 * by AppHelper.formatRupiah.
 */
package app.requestmoney.listener

import app.ui.binding.FormEditBinding
import app.util3.AppHelper
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity

class AmountSetHandler(
    private val binding: FormEditBinding,
    private val activity: RequestMoneyDetailRequestActivity
) : (String) -> Unit {

    override fun invoke(selectedAmount: String) {
        binding.edtRequestAmount.setInactive(true)
        binding.edtRequestAmount.setText(AppHelper.formatRupiah(selectedAmount))

        // Runs after the text is set so the submit check sees the new amount.
        activity.updateSubmitState()
    }
}
