/*
 * On click, shows the loading indicator and asks the activity's lazily created transaction
 * contract to check the status of the given, possibly null, transaction number.
 */
package app.banking.pln.view.actions

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.pln.PLNReceiptActivity

class PlnReceiptStatusClick(
    private val activity: PLNReceiptActivity,
    private val trxNo: String?
) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {
        activity.preferenceHelper.showLoading(activity)
        activity.trxContractLazy.value.checkTrxStatus(trxNo)
    }

}
