/*
 * Handles the province pick on the address form: shows the option's title, stores its code on the
 * host, enables the city field and closes the province sheet; closing without a pick only
 * dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet.SelectionListener

internal class CityResultListener(private val host: AddressFormFragment) :
    SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        host.binding.tvProvince.text = result.title
        // Throws if the option has no code, after the province label is already set.
        host.provinceCode = result.code!!

        host.binding.tvCity.enable() // Enable city once a province is selected
        host.provinceSheet.dismiss()

        // A non-empty city means lower levels were filled before, so city, district, sub-district
        // and postal are cleared and the last three hidden; each must be picked again under the
        // new province.
        if (host.binding.tvCity.text.isNotEmpty()) {
            host.clearTexts(
                listOf(
                    host.binding.tvCity, host.binding.tvDistrict,
                    host.binding.tvSubDistrict, host.binding.tvPostal
                )
            )
            host.hideViews(
                listOf(
                    host.binding.tvDistrict, host.binding.tvSubDistrict,
                    host.binding.tvPostal
                )
            )
        }
    }

    override fun onClose() {
        host.provinceSheet.dismiss()
    }
}
