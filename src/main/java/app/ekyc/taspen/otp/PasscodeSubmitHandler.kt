/*
 * On click, builds a delivery model from the ID-card address in the fragment's item. The street
 * goes in unchanged, while city, district, province and subdistrict are each passed through
 * AppHelper.formatAddressPart. It then submits the model via submitEmployment and shows loading.
 */
package app.ekyc.taspen.otp

import android.view.View
import api.model.OnboardingCardDeliveryModel
import app.util3.AppHelper

class PasscodeSubmitHandler(val fragment: DataConfirmationFragment) : Function1<View, Unit> {
    override fun invoke(nextView: View) {
        val street = fragment.item.idcardAddr
        val city = AppHelper.formatAddressPart(fragment.item.idcardCity)
        val district = AppHelper.formatAddressPart(fragment.item.idcardDistrict)
        val province = AppHelper.formatAddressPart(fragment.item.idcardProvince)
        val subdistrict = AppHelper.formatAddressPart(fragment.item.idcardSubdistrict)

        fragment.viewModel.submitEmployment(
            OnboardingCardDeliveryModel("", street, city, district, province, subdistrict)
        )
        fragment.showLoading(true)
    }
}
