package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

internal class SearchResultCallback(
  private val fragment: EmergencyContactFragment
) :
  SelectionBottomSheet.SelectionListener {
  override fun onOptionSelected(result: MasterDataModel) {
    fragment.binding.labelTwo.text = result.title
    // The code must be non-null, or this line throws. An empty code means no second relation is
    // chosen.
    fragment.secondRelationCode = result.code!!

    // With no second relation, the second contact's name and number are locked and blanked.
    // Otherwise they are unlocked and refilled from emergencyItem.
    if (fragment.secondRelationCode.isEmpty()) {
      fragment.binding.inputThree.disableFocus()
      fragment.binding.inputFour.disableFocus()
      fragment.binding.inputThree.setInputText("")
      fragment.binding.inputFour.setInputText("")
    } else {
      fragment.binding.inputThree.enableFocus()
      fragment.binding.inputFour.enableFocus()
      fragment.binding.inputThree.setInputText(fragment.emergencyItem.emergencyContactName2)
      fragment.binding.inputFour.setInputText(fragment.emergencyItem.emergencyContactNumber2)
    }

    // Passes true when the second contact is unset.
    fragment.updateRequiredFields(fragment.secondRelationCode.isEmpty())

    fragment.relationSheet.u6()
  }

  override fun onClose() {
    fragment.relationSheet.u6()
  }
}
