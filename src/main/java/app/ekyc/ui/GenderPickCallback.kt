/*
 * Gender sheet callback that shows the picked label, sets genderCode to M or F when the label
 * equals the localized male or female string (otherwise leaves it unchanged), and dismisses the
 * sheet on selection or close.
 */
package app.ekyc.ui

import app.ui.sheet.ItemSelectionSheet
import com.elvera.mbanking.R

class GenderPickCallback(private val screen: BirthDateFragment) : ItemSelectionSheet.ItemSelectionCallback {
    override fun onItemSelected(result: String) {
        screen.binding.tvGender.text = result
        when (result) {
            screen.getString(R.string.male) -> screen.genderCode = "M"
            screen.getString(R.string.female) -> screen.genderCode = "F"
        }
        screen.genderSheet.dismiss()
    }

    override fun onConfirm() {}

    override fun onClose() {
        screen.genderSheet.dismiss()
    }
}
