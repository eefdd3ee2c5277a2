/*
 * Handles a choice from the mailing district sheet. It shows the title as the district, stores
 * districtCode, enables the sub-district field and dismisses the sheet. Closing the sheet only
 * dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

class MailingSubDistrictCallback(
    private val presenter: MailingAddressFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        presenter.binding.tvMailingDistrict.text = result.title
        presenter.districtCode = result.code!!
        presenter.binding.tvMailingSubDistrict.enable()
        presenter.mailingDistrictSheet.dismiss()

        // An existing sub-district belongs to the old district. It is cleared together with the
        // postal text, and the postal view is hidden until a new sub-district is picked.
        if (presenter.binding.tvMailingSubDistrict.text.isNotEmpty()) {
            presenter.clearTexts(listOf(presenter.binding.tvMailingSubDistrict, presenter.binding.tvMailingPostal))
            presenter.hideViews(listOf(presenter.binding.tvMailingPostal))
        }
    }

    override fun onClose() {
        presenter.mailingDistrictSheet.dismiss()
    }
}
