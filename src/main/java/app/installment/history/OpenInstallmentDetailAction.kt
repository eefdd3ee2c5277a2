/*
 * Click handler for installment history items. It serializes the clicked model to a JSON string
 * with the shared helper, which it creates on first use. It then starts the installment detail
 * screen with that string under the detail extra key, so the receiving screen must parse the same
 * model shape back.
 */
package app.installment.history

import android.content.Intent
import app.installment.InstallmentHistoryModel
import app.ui.callbacks.JsonHelper
import com.elvera.mbanking.view.installment.InstallmentDetailActivity
import com.elvera.mbanking.view.installment.history.InstallmentHistoryActivity

class OpenInstallmentDetailAction constructor(private val activity: InstallmentHistoryActivity) : (InstallmentHistoryModel) -> Unit {
    override fun invoke(model: InstallmentHistoryModel) {
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val installmentHistory = JsonHelper.instance!!.toJson(model)
        val notDetail = Intent(activity, InstallmentDetailActivity::class.java)
        notDetail.putExtra("detailJsonStringKey", installmentHistory)
        activity.startActivity(notDetail)
    }
}
