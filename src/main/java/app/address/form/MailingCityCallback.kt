/*
 * Handles a choice from the mailing province sheet. It shows the title as the province, stores
 * provinceCode, enables the city field and dismisses the sheet. Closing the sheet only dismisses
 * it.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

class MailingCityCallback(
    private val presenter: MailingAddressFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        presenter.binding.tvMailingProvince.text = result.title
        presenter.provinceCode = result.code!!
        presenter.binding.tvMailingCity.enable()
        presenter.mailingProvinceSheet.dismiss()

        // A non-empty city means a lower level was chosen under the previous province. The city,
        // sub-district and postal texts are cleared, and the district, sub-district and postal
        // views are hidden, so the old selections no longer show.
        if (presenter.binding.tvMailingCity.text.isNotEmpty()) {
            presenter.clearTexts(
                listOf(presenter.binding.tvMailingCity, presenter.binding.tvMailingSubDistrict, presenter.binding.tvMailingPostal)
            )
            presenter.hideViews(
                listOf(presenter.binding.tvMailingDistrict, presenter.binding.tvMailingSubDistrict, presenter.binding.tvMailingPostal)
            )
        }
    }

    override fun onClose() {
        presenter.mailingProvinceSheet.dismiss()
    }
}
