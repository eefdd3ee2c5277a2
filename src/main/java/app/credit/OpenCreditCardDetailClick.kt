/*
 * Opens MyCreditCardActivity for the card at the fragment's selectedCardIndex, copying its fields
 * into intent extras. When the index is -1 the click does nothing.
 */
package app.credit

import android.content.Intent
import android.view.View
import app.util.AppUtils
import app.util2.isNonActiveCard
import com.elvera.mbanking.activity.MyCreditCardActivity

class OpenCreditCardDetailClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.run {
            if (selectedCardIndex != -1) {
                Intent(context, MyCreditCardActivity::class.java).apply {
                    val record = creditCards[selectedCardIndex]!!
                    putExtra("cc_number", record.cardNumber)
                    // Maps currency to a prefix: IDR becomes "Rp" and other codes stay as they
                    // are. For example, "IDR" with "5000000" gives "Rp5000000", and "USD" with
                    // "100" gives "USD100".
                    putExtra("cc_curr_limit_balance", (if (record.cardCurr == "IDR") "Rp" else record.cardCurr).toString() + record.creditLimitBalance)
                    // The same mapping with the test inverted, applied to the IDR-side balance.
                    putExtra("cc_curr_limit_balance_idr", (if (record.cardCurr != "IDR") record.cardCurr else "Rp").toString() + record.creditLimitBalanceIdr)
                    putExtra("cc_holder_short_name", record.cardHolderShortName)
                    putExtra("cc_relation", record.relation)
                    putExtra("cc_expiry_date", record.expiryDate)
                    putExtra("isInactiveCreditCard", isNonActiveCard(record))
                }.let {
                    // Goes through the nullable context, so a detached fragment starts nothing.
                    context?.startActivity(it)
                }
            }
        }
    }
}
