/*
 * Handles the choice of a second emergency-contact relation. It stores the title and code on
 * EmergencyContactFragment, then either enables or blanks the second contact's inputs. It updates
 * the required fields and dismisses the sheet.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

internal class SearchResultCallback(
  private val fragment: EmergencyContactFragment
) :
  SelectionBottomSheet.SelectionListener {
  override fun onOptionSelected(result: MasterDataModel) {
    fragment.binding.tvSecondRelation.text = result.title
    // A null code throws here; an empty code counts as no second relation.
    fragment.secondRelationCode = result.code!!

    if (fragment.secondRelationCode.isEmpty()) {
      fragment.binding.secondNameInputLayout.disableFocus()
      fragment.binding.secondPhoneInputLayout.disableFocus()
      fragment.binding.secondNameInputLayout.setInputText("")
      fragment.binding.secondPhoneInputLayout.setInputText("")
    } else {
      fragment.binding.secondNameInputLayout.enableFocus()
      fragment.binding.secondPhoneInputLayout.enableFocus()
      // Refills from the fragment's item, so stored second-contact values return when a relation
      // is chosen again.
      fragment.binding.secondNameInputLayout.setInputText(fragment.item.emergencyContactName2)
      fragment.binding.secondPhoneInputLayout.setInputText(fragment.item.emergencyContactNumber2)
    }

    fragment.updateRequiredFields(fragment.secondRelationCode.isEmpty())

    fragment.relationSheet.dismiss()
  }

  override fun onClose() {
    fragment.relationSheet.dismiss()
  }
}
