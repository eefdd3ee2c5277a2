/*
 * On submit, builds a KPCardDeliveryModel from the ID card address of the fragment's item, with
 * each mailing field passed through AppHelper.firstPart and an empty first argument. It then sends
 * the model to presenter.saveEmploymentInfo and turns on loading.
 */
package app.address.form

import android.view.View
import api.model.KPCardDeliveryModel
import app.util3.AppHelper
import app.util3.DebouncedClickListener

class SubmitClickListener(
    private val fragment: KpDataConfirmationFragment
) : DebouncedClickListener() {
    override fun onSafeClick(view: View?) {
        val addressModel = fragment.item
        val card = KPCardDeliveryModel(
            "",
            addressModel.idcardAddr,
            mailingCity = AppHelper.firstPart(addressModel.idcardCity),
            mailingDistrict = AppHelper.firstPart(addressModel.idcardDistrict),
            mailingProvince = AppHelper.firstPart(addressModel.idcardProvince),
            mailingSubdistrict = AppHelper.firstPart(addressModel.idcardSubdistrict)
        )
        fragment.presenter.saveEmploymentInfo(card)
        fragment.setLoading(true)
    }
}
