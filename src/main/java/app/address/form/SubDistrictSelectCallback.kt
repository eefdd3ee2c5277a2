package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

internal class SubDistrictSelectCallback(
  private val fragment: AddressFormFragment
) : SelectionBottomSheet.SelectionListener {
  override fun onOptionSelected(result: MasterDataModel) {
    fragment.binding.tvSelected.text = result.title
    // A null code throws here. The district code is replaced before the sub-district picker is
    // enabled.
    fragment.districtCode = result.code!!
    fragment.binding.tvSubDistrict.enable()

    fragment.districtSheet.u6()
    // A sub-district picked earlier, and its error, are cleared when the district changes.
    if (fragment.binding.tvSubDistrict.text.isNotEmpty()) {
      fragment.clearTexts(listOf(fragment.binding.tvSubDistrict, fragment.binding.tvError))
      fragment.hideViews(listOf(fragment.binding.tvError))
    }
  }

  override fun onClose() {
    fragment.districtSheet.u6()
  }
}
