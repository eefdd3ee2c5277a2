/*
 * Callback given a chosen account: it locks the beneficiary field and writes the account into it
 * unchanged.
 */
package app.requestmoney.listener

import app.ui.binding.FormEditBinding
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity

class BeneficiaryAccountSetter(
    private val binding: FormEditBinding,
    private val activity: RequestMoneyDetailRequestActivity
) : (String) -> Unit {
    override fun invoke(selectedAccount: String) {
        binding.edtBeneficiaryAccount.setInactive(true)
        binding.edtBeneficiaryAccount.setText(selectedAccount)

        // Called last so the submit check sees the new account.
        activity.updateSubmitState()
    }
}
