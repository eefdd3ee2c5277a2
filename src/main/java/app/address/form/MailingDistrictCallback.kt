/*
 * Handles a choice from the mailing city sheet. It shows the title in the city field, stores
 * cityCode, enables the district field and dismisses the sheet. Closing the sheet only dismisses
 * it.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

class MailingDistrictCallback(
    private val presenter: MailingAddressFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        presenter.binding.tvMailingCity.text = result.title
        presenter.cityCode = result.code!!
        presenter.binding.tvMailingDistrict.enable()
        presenter.mailingCitySheet.dismiss()

        // When a district is already set, the district, sub-district and postal texts are cleared.
        // The sub-district and postal views are also hidden, so entries tied to the previous city
        // don't remain.
        if (presenter.binding.tvMailingDistrict.text.isNotEmpty()) {
            presenter.clearTexts(
                listOf(presenter.binding.tvMailingDistrict, presenter.binding.tvMailingSubDistrict, presenter.binding.tvMailingPostal)
            )
            presenter.hideViews(listOf(presenter.binding.tvMailingSubDistrict, presenter.binding.tvMailingPostal))
        }
    }

    override fun onClose() {
        presenter.mailingCitySheet.dismiss()
    }
}
