/*
 * Builds a card-delivery submission from the parent fragment's confirmed ID-card address on a
 * debounced click, then turns on the parent's loading state, which the parent's presenter
 * callbacks turn off.
 */
package app.ekyc.ui

import android.view.View
import api.model.OnboardingCardDeliveryModel
import app.util3.AppHelper
import app.util3.DebouncedClickListener

class ConfirmSubmitListener(
    val parent: DataConfirmationFragment,
) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        // Reads parent.item, so the fragment must have set it in onViewCreated before any click,
        // or the lateinit access throws.
        parent.item.apply {
            val checkoutData = OnboardingCardDeliveryModel(
                "",
                idcardAddr,
                AppHelper.firstPart(idcardCity),
                AppHelper.firstPart(idcardDistrict),
                AppHelper.firstPart(idcardProvince),
                AppHelper.firstPart(idcardSubdistrict)
            )
            parent.presenter.submitDetails(checkoutData)
            parent.setLoading(true)
        }
    }
}
