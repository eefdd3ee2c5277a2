/*
 * Opens a bottom-sheet picker for a click. The picker lists the titles of the activity's lookup
 * entries whose code is "CCPT_1", and the activity is registered as the picker's listener.
 */
package app.creditlimit.view

import android.view.View
import app.ui.sheet.CardHolderBottomSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity

class PeriodPickerClickListener(private val activity: IncreaseCreditLimitV2Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.apply {
            // Entries with any other lookup code are dropped. If none match, the picker opens with
            // an empty array.
            val periodList = lookupList.filter { data -> data.lookupCode == "CCPT_1" }
                    .map { data -> data.title }.toTypedArray()
            val picker = CardHolderBottomSheet(getString(R.string.msg_select_periode), periodList)
            picker.show2(supportFragmentManager)
            picker.setListener(this)
        }
    }
    
}
