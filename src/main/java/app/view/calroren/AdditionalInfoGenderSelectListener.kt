/*
 * Applies a picked gender. It shows the title in the gender field, stores the code on the user
 * model, and then refreshes the submit button.
 */
package app.view.calroren

import api.model.MasterDataModel
import app.ui.sheet.CalroRenBottomSheet
import com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity

class AdditionalInfoGenderSelectListener(
    private val activity: MPAdditionalInformationActivity
) : CalroRenBottomSheet.CalroRenItemListener {
    override fun onItemClick(item: MasterDataModel) {
        activity.binding.tvGender.text = item.title
        // If the code or userModel is null, the stored gender stays unchanged, although the title
        // is still displayed.
        if (item.code != null) {
            activity.userModel?.genderCode = item.code!!
        }
        MPAdditionalInformationActivity.updateSubmitButton(activity)
    }
}
