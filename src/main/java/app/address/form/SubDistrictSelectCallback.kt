/*
 * Applies a district picked from the bottom sheet to AddressFormFragment and unlocks the
 * sub-district field.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

internal class SubDistrictSelectCallback(
  private val fragment: AddressFormFragment
) : SelectionBottomSheet.SelectionListener {
  override fun onOptionSelected(result: MasterDataModel) {
    fragment.binding.tvDistrict.text = result.title
    fragment.districtCode = result.code!!
    fragment.binding.tvSubDistrict.enable()

    fragment.districtSheet.dismiss()
    // Only when a sub-district was already chosen: it and the postal code are cleared and the
    // postal code is hidden, so neither stays from the previous district.
    if (fragment.binding.tvSubDistrict.text.isNotEmpty()) {
      fragment.clearTexts(listOf(fragment.binding.tvSubDistrict, fragment.binding.tvPostal))
      fragment.hideViews(listOf(fragment.binding.tvPostal))
    }
  }

  override fun onClose() {
    fragment.districtSheet.dismiss()
  }
}
