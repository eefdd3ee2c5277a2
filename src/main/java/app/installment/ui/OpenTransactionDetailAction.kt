/*
 * Click handler for a posted card transaction. It serializes the transaction to JSON with the
 * shared helper, which it builds on first use. It then opens the posted transaction detail screen
 * with that JSON, plus the screen's current search query as the card number extra.
 */
package app.installment.ui

import android.content.Intent
import app.model.CardTransaction
import app.ui.callbacks.JsonHelper
import com.elvera.mbanking.activity.PostedTransactionDetailActivity
import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity

class OpenTransactionDetailAction constructor(private val activity: InstallmentPostedTransactionActivity) : (CardTransaction) -> Unit {
    override fun invoke(transaction: CardTransaction) {
        val notDetail = Intent(activity, PostedTransactionDetailActivity::class.java)
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        notDetail.putExtra("detailJsonStringKey", JsonHelper.instance!!.toJson(transaction))
        notDetail.putExtra("cardNumberStringKey", activity.searchQuery)
        activity.startActivity(notDetail)
    }
}
