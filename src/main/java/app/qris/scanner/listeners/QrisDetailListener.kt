/*
 * Reacts to the source-account sheet on the QRIS payment detail screen. Selecting an account
 * stores its number, its product name and the NamaNasabah preference on the activity. It then
 * fills the account views, picks a payment type code and dismisses the sheet. Closing refreshes
 * the submit button and border. Reload opens HomeActivity and finishes the task affinity.
 */
package app.qris.scanner.listeners

import android.content.Intent
import androidx.core.content.ContextCompat
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ActivityPaymentDetailQrisBinding
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.qris.PaymentDetailQrisActivity

class QrisDetailListener(
    private val activity: PaymentDetailQrisActivity
) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data: AccountDetail) {
        activity.apply {
            cardAccNo = data.accNo
            // A null prefHelper or a null value yields an empty name instead of null.
            cardName = prefHelper?.getDecryptedPref("NamaNasabah").orEmpty()

            (binding as ActivityPaymentDetailQrisBinding).apply {
                tvNoRek.text = data.accNo
                accProdName = data.accProdName
                tvRekType.text = data.accProdName

                setAccountSelectionVisible(true)
                // The account is set and the row is made visible before updateSubmitButton runs,
                // so the button state reflects the new choice.
                updateSubmitButton()

                layoutAccount.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_border_gray_input)
            }

            // Card type "D" selects payment type "3"; any other type pays as type "2"
            accountTypeCode = if (data.accType.equals("D", ignoreCase = true)) "3" else "2"

            sourceAccountDialog?.dismiss()
        }
    }

    override fun onClose() {
        activity.apply {
            updateSubmitButton()

            (binding as ActivityPaymentDetailQrisBinding).apply {
                // The selection row is shown again only when tvNoRek already holds text, such as a
                // number set by onItemSelected.
                if (tvNoRek.text != "") {
                    setAccountSelectionVisible(true)
                }
                layoutAccount.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_border_gray_input)
            }

            sourceAccountDialog?.dismiss()
        }
    }

    override fun onReload() {
        activity.apply {
            startActivity(Intent(this, HomeActivity::class.java))
            // HomeActivity is started first, then every activity in this affinity is finished, so
            // back does not lead to the payment screens.
            finishAffinity()
        }
    }
}
