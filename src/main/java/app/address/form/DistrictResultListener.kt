/*
 * Handles the residential pick on the address form: shows the option's title, stores its code on
 * the host and closes the residential sheet; closing without a pick only dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet.SelectionListener

internal class DistrictResultListener(private val host: AddressFormFragment) :
    SelectionListener {

    /**
     * On option selected
     */
    override fun onOptionSelected(result: MasterDataModel) {
        host.binding.tvResidential.text = result.title
        // Throws if the option has no code, after the title is already shown.
        host.residentialCode = result.code!!

        host.residentialSheet.dismiss()
    }

    /**
     * On close
     * - callback dipanggil saat panel ditutup
     */
    override fun onClose() {
        host.residentialSheet.dismiss()
    }
}
