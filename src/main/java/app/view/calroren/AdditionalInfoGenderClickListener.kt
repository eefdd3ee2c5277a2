/*
 * Opens a bottom sheet that offers two gender choices, with codes MALE and FEMALE and localized
 * titles. The user's pick is handled by AdditionalInfoGenderSelectListener.
 */
package app.view.calroren

import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity
import api.model.MasterDataModel
import app.ui.sheet.CalroRenBottomSheet

class AdditionalInfoGenderClickListener(
    private val activity: MPAdditionalInformationActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val genderList = ArrayList<MasterDataModel>()
        genderList.add(MasterDataModel("MALE", activity.getString(R.string.male)))
        genderList.add(MasterDataModel("FEMALE", activity.getString(R.string.female)))
        // The select listener is attached to the same sheet instance after show returns.
        CalroRenBottomSheet(activity.getString(R.string.gender), genderList)
            .also { it.show(activity.supportFragmentManager) }
            .setListener(AdditionalInfoGenderSelectListener(activity))
    }
}
