/*
 * Opens the time deposit detail screen for a clicked account, passing the account as JSON under
 * the extra key model_time_deposit_detail.
 */
package app.feature.deposit.mytimedeposit

import android.content.Intent
import app.ui.callbacks.JsonHelper
import app.model.AccountDetail
import com.elvera.mbanking.view.deposito.detail.TimeDepositDetailActivity
import com.elvera.mbanking.view.deposito.mytimedeposit.MyTimeDepositActivity

/**
 * Opens the detail screen of the time deposit the user clicked.
 */
class TimeDepositOpenDetailHandler(
    private val activity: MyTimeDepositActivity
) : (AccountDetail) -> Unit {

    override fun invoke(data: AccountDetail) {
        activity.run {
            val intent = Intent(this, TimeDepositDetailActivity::class.java)
            // Lazily creates the shared helper instance
            if (JsonHelper.instance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            intent.putExtra(
                "model_time_deposit_detail",
                JsonHelper.instance!!.toJson(data)
            )
            startActivity(intent)
        }
    }
}
