/*
 * Handles the purpose pick on the finance form: shows the option's title, stores its code on the
 * host, then closes the purpose sheet; closing without a pick only dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet.SelectionListener

internal class RegionResultListener(private val host: AboutFinanceFragment) :
    SelectionListener {

    /**
     * On option selected
     */
    override fun onOptionSelected(result: MasterDataModel) {
        host.binding.tvPurpose.text = result.title
        // Throws if the option has no code, after the purpose label is already set.
        host.purposeCode = result.code!!

        // Runs after purposeCode is stored, so the submit state sees the new choice.
        host.updateSubmitState()
        host.purposeSheet.dismiss()
    }

    /**
     * On close
     * - callback dipanggil saat panel ditutup
     */
    override fun onClose() {
        host.purposeSheet.dismiss()
    }
}
