/*
 * Handles a tap on a statement period in ValraNexActivity. A non-empty URL goes straight to the
 * PDF save or download; otherwise it stores the period date and asks the statement service for
 * that period.
 */
package app.mutation.history

import valraNex.model.ValraNexResp
import valraNex.model.GetValraNexReq
import com.elvera.mbanking.view.valraNex.ValraNexActivity

class ItemClickHandler(
    private val activity: ValraNexActivity
) : Function2<ValraNexResp, String, Unit> {
    override fun invoke(item: ValraNexResp, date: String) {
        if (item.url != "") {
            activity.saveOrDownloadPdf(item.url, date)
        } else {
            // No URL yet: request the statement of this period for the selected account
            val account = activity.account
            // Without a selected account the tap does nothing.
            if (account != null) {
                activity.periodDate = item.transaction_date
                val uuid = activity.helper.getPref("6d24")
                val gcn = activity.helper.getPref("c318")
                val accountNo = account.acc_no
                val period = item.transaction_date_new
                val request = GetValraNexReq(uuid, gcn, accountNo, period)
                activity.statementService.fetchByPeriod(request)
            }
        }
    }
}
