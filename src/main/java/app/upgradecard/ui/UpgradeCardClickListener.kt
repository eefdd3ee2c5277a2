/*
 * Click handler on the upgrade card screen that opens a bottom sheet listing the names of the
 * activity's card types. When the current card is platinum, the list is replaced by a
 * cannot-upgrade message. The activity becomes the sheet's listener, and its submit button state
 * is updated last.
 */
package app.upgradecard.ui

import android.view.View
import app.format.hide
import app.format.show
import app.ui.binding.BottomSheetRecyclerDataBinding
import app.ui.sheet.CardHolderBottomSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.upgradeCard.UpgradeCardV2Activity

class UpgradeCardClickListener(
    private val activity: UpgradeCardV2Activity
) : android.view.View.OnClickListener {
    override fun onClick(v: View) {
        val sheet = CardHolderBottomSheet(
            activity.getString(R.string.hint_new_type_card),
            activity.cardTypeList.map { e -> e.name }.toTypedArray()
        )
        sheet.showSheet(activity.supportFragmentManager)
        // These changes are made after showSheet and act on the sheet's binding, cast to
        // BottomSheetRecyclerDataBinding. The list is hidden and the message is shown in its
        // place.
        if (activity.isPlatinumCard) {
            val bsBinding = sheet.binding as BottomSheetRecyclerDataBinding
            bsBinding.stringDataRecyclerView.hide()
            bsBinding.noDataMessageTextView.show()
            bsBinding.noDataMessageTextView.text = activity.getString(R.string.msg_error_cannot_upgrade_card)
        }
        sheet.setListener(activity)
        activity.updateSubmitButton()
    }

}
