/*
 * Fills the address form when a sub-district is picked from the onboarding sheet: shows its title
 * and ZIP, stores its code on the host, then closes the sheet; closing without a pick only
 * dismisses it.
 */
package app.address.form

import api.model.SubDistrictModel
import app.ui.sheet.OnboardingSheet.OnboardingListener

internal class AddressResultListener(private val host: AddressFormFragment) :
    OnboardingListener {

    /**
     * Callback saat user memilih sub-district
     * - update teks sub-district dan ZIP
     */
    override fun onItemSelected(result: SubDistrictModel) {
        host.binding.tvSubDistrict.text = result.title
        host.binding.tvPostal.text = result.zip

        // The !! throws if the pick has no code, and by then both labels have already been
        // updated.
        host.subDistrictCode = result.code!!
        host.subDistrictSheet.dismiss()
    }

    override fun onClose() {
        host.subDistrictSheet.dismiss()
    }
}
