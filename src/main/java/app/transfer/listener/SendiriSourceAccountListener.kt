package app.transfer.listener

import android.content.Intent
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util3.AppHelper
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity

class SendiriSourceAccountListener(
    private val activity: TransferRekSendiriFormActivity
) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data: AccountDetail) {

        // The chosen source can no longer be offered as a beneficiary.
        activity.beneficiaryDialog?.excludedAccountNumber = data.acc_no

        // Before initialization, the selected account fills the beneficiary field, not the source.
        if(activity.initialized){
            val accounts = activity.beneAccounts
            // With exactly one beneficiary account, both fields are filled without a clash check.
            if (accounts != null && accounts.isNotEmpty() && accounts.size == 1) {
                activity.binding.edtSourceAcc.setText(data.acc_no.chunked(4).joinToString(" "))
                activity.binding.edtBeneficiaryBankNum.setText(accounts[0].acc_no.chunked(4).joinToString(" "))
            }else{
                // The comparison ignores spaces because the field holds the number in groups of
                // four.
                if (removeWhitespace(activity.binding.edtSourceAcc.text) != data.acc_no) {
                    activity.binding.edtSourceAcc.setText(data.acc_no.chunked(4).joinToString(" "))
                    // Source and beneficiary must differ, so clear the beneficiary on a clash
                    if(removeWhitespace(activity.binding.edtSourceAcc.text) == removeWhitespace(activity.binding.edtBeneficiaryBankNum.text)){
                        // Moves the beneficiary list selection back to its first row.
                        activity.beneficiaryDialog?.adapter?.selectedPosition = 0
                        activity.binding.edtBeneficiaryBankNum.setText("")
                    }
                }else{
                    activity.binding.edtSourceAcc.setText(data.acc_no.chunked(4).joinToString(" "))
                }
            }
            activity.binding.firstText.setText(
                AppHelper.formatRupiahPrefixed(data.acc_bal.parseAmountToLong().toString())
            )
            activity.binding.edtSourceAcc.setInactive(true)
            activity.binding.thirdText.setText(data.accProdName)
            activity.setBalanceVisibility(false)
        }else{
            activity.binding.edtBeneficiaryBankNum.setText(data.acc_no.chunked(4).joinToString(" "))
        }

        // Dialog handling and the continue check run on every branch.
        activity.sourceAccountDialog?.u6()
        TransferRekSendiriFormActivity.refreshContinueButton(activity)
    }

    override fun onClose() {
        activity.sourceAccountDialog?.u6()
        activity.binding.edtSourceAcc.setInactive(true)
        activity.binding.edtBeneficiaryBankNum.setInactive(true)
    }

    override fun onReload() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
