/*
 * Handles the mailing sub-district sheet. A chosen SubDistrictModel fills both the sub-district
 * text and the postal text from its title and zip, its code is stored on the fragment, and the
 * sheet is dismissed. Closing the sheet only dismisses it.
 */
package app.address.form

import api.model.SubDistrictModel
import app.ui.sheet.OnboardingSheet

class AddressLookupCallback(
    private val presenter: MailingAddressFragment
) : OnboardingSheet.OnboardingListener {

    override fun onItemSelected(result: SubDistrictModel) {
        presenter.binding.tvMailingSubDistrict.text = result.title
        presenter.binding.tvMailingPostal.text = result.zip
        // A null code throws here, before the sheet is dismissed.
        presenter.subDistrictCode = result.code!!
        presenter.mailingSubDistrictSheet.dismiss()
    }

    override fun onClose() {
        presenter.mailingSubDistrictSheet.dismiss()
    }
}
