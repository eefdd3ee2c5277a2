/*
 * Handles a favorite picked from the on-us favorites sheet by passing its account number through
 * removeWhitespace and then groupWithSpacesDefaults, and writing the result into the beneficiary
 * account field.
 */
package app.requestmoney.listener

import app.ui.binding.FormEditBinding
import app.ui.sheet.FavoriteOnUsSheet
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity

class AccountAvatarListener(
    private val activity: RequestMoneyDetailRequestActivity
) : FavoriteOnUsSheet.FavoriteSelectionListener {

    override fun onFavoriteSelected(receiverAccount: String) {
        val noBracket = removeWhitespace(receiverAccount)
        val result = groupWithSpacesDefaults(noBracket)

        // The cast requires the activity's binding to be a FormEditBinding, otherwise a
        // ClassCastException is thrown.
        val binding = activity.binding as FormEditBinding
        binding.edtBeneficiaryAccount.setText(result)
    }
}
