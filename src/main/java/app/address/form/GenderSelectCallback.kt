/*
 * Shows the chosen gender label, maps it to a one-letter code and dismisses the sheet. onConfirm
 * does nothing, and closing only dismisses the sheet.
 */
package app.address.form

import com.elvera.mbanking.R
import app.ui.sheet.ItemSelectionSheet

class GenderSelectCallback(
    private val fragment: PersonalDataFragment
) : ItemSelectionSheet.ItemSelectionCallback {

    override fun onItemSelected(item: String) {
        fragment.binding.tvGender.text = item
        // Labels are compared with localized strings. An item matching neither string updates the
        // text but keeps the previous genderCode.
        when (item) {
            fragment.getString(R.string.male) -> fragment.genderCode = "M"
            fragment.getString(R.string.female) -> fragment.genderCode = "F"
        }
        fragment.genderSheet.dismiss()
    }

    override fun onConfirm() {
    }

    override fun onClose() {
        fragment.genderSheet.dismiss()
    }
}
