/*
 * Handles a choice from the city sheet. It shows the chosen title, stores its code as cityCode,
 * enables the district field and dismisses the sheet. Closing the sheet without a choice only
 * dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

class DistrictCallback(
    private val presenter: AddressFormFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        presenter.binding.tvCity.text = result.title
        presenter.cityCode = result.code!!
        presenter.binding.tvDistrict.enable()
        presenter.citySheet.dismiss()

        // A non-empty district means lower levels were already chosen. They are cleared, and the
        // sub-district and residential views are hidden, so values picked under the old city don't
        // stay on screen.
        if (presenter.binding.tvDistrict.text.isNotEmpty()) {
            presenter.clearTexts(
                listOf(presenter.binding.tvDistrict, presenter.binding.tvSubDistrict, presenter.binding.tvResidential)
            )
            presenter.hideViews(listOf(presenter.binding.tvSubDistrict, presenter.binding.tvResidential))
        }
    }

    override fun onClose() {
        presenter.citySheet.dismiss()
    }
}
