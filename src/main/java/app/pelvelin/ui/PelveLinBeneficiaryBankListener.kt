/*
 * Receives the chosen beneficiary bank text and writes it into the bank field after marking that
 * field inactive. It then lets the activity re-evaluate its continue button.
 */
package app.pelvelin.ui

import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity

class PelveLinBeneficiaryBankListener(
    private val activity: PelveLinFormActivity
) : (String) -> Unit {

    override fun invoke(selected: String) {
        activity.binding.edtBeneficiaryBankNum.setInactive(true)
        activity.binding.edtBeneficiaryBankNum.setText(selected)
        activity.updateContinueButton()
    }
}
