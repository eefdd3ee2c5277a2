/*
 * Reacts to the source-account sheet by recording the chosen account on the activity and closing
 * the sheet. It then either shows an error sheet, when the typed beneficiary equals that source
 * account, or asks the presenter to load the beneficiary. Whitespace is stripped from the field
 * text before both the comparison and the lookup.
 */
package app.requestmoney.listener

import app.model.AccountDetail
import app.ui.binding.FormEditBinding
import app.ui.sheet.AccountSelectSheet
import app.ui.sheet.GlobalErrorSheet
import app.util2.removeWhitespace
import com.elvera.mbanking.R
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity

class BeneficiaryResultHandler(
    private val activity: RequestMoneyDetailRequestActivity
) : AccountSelectSheet.AccountSelectListener {

    override fun onAccountSelected(data: AccountDetail) {
        // Stored before the check below, so the selection is kept on the activity even when the
        // error sheet is shown.
        activity.selectedSourceAccount = data
        activity.sourceAccountDialog?.dismiss()

        val inputAccount = removeWhitespace((activity.binding as FormEditBinding).edtBeneficiaryAccount.text)

        // The beneficiary account may not be the selected source account
        if (inputAccount == data.accNo) {
            // The sheet is kept in activity.infoDialog so DetailAccountErrorCloser can dismiss
            // that same instance later.
            activity.infoDialog = GlobalErrorSheet(
                activity.resources.getString(R.string.invalid_account_number),
                activity.resources.getString(R.string.please_input_valid_number),
                activity.resources.getString(R.string.ok),
                R.drawable.icon_error_broken_heart,
                DetailAccountErrorCloser(activity)
            )
            activity.infoDialog?.show(
                activity.supportFragmentManager,
                activity.infoDialog?.tag
            )
        } else {
            activity.getPresenter()
                .loadBeneficiary(removeWhitespace((activity.binding as FormEditBinding).edtBeneficiaryAccount.text))
        }
    }

    /**
     * Closing without a selection leaves selectedSourceAccount unchanged.
     */
    override fun onClose() {
        activity.sourceAccountDialog?.dismiss()
    }
}
