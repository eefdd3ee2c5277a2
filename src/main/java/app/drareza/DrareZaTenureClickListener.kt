/*
 * Opens a bottom sheet that lists the titles of every lookup entry coded CCPT_4, with the activity
 * set as the listener for the chosen item.
 */
package app.drareza

import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.view.drareZa.DrareZaV2Activity
import app.ui.sheet.CardHolderBottomSheet

class DrareZaTenureClickListener(private val activity: DrareZaV2Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = activity.lookupList.filter { it.lookupCode == "CCPT_4" }.map { it.title }.toTypedArray()
        val selectionSheet = CardHolderBottomSheet(
            activity.getString(R.string.hint_tenure), items
        )
        selectionSheet.show2(activity.supportFragmentManager)
        selectionSheet.setListener(activity)
        // Refreshes the submit button as soon as the sheet is opened.
        activity.updateSubmitButton()
    }
}
