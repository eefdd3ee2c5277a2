/*
 * Resets the delivery address form when the global error sheet is closed. All eight text fields
 * and the text area are emptied, and the button is relabelled with the save string. The selected
 * region ids and their option lists are cleared, the fields are re-enabled, and result code 4000
 * is set.
 */
package app.debit.card.listeners

import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitDeliveryAddressFormActivity
import com.elvera.mbanking.databinding.LinearFormToolbarBinding
import app.ui.sheet.GlobalErrorSheet

class DeliveryAddressFormListener(private val activity: DebitDeliveryAddressFormActivity) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        val binding = activity.binding as LinearFormToolbarBinding
        binding.apply {
            listOf(
                editText, sixthEditText, seventhEditText, fifthEditText, secondEditText,
                thirdEditText, eighthEditText, fourthEditText
            ).forEach { it.setText("") }
            textArea.setText("")
            button.text = activity.getString(R.string.save)
        }
        activity.provinceId = ""
        activity.cityId = ""
        activity.districtId = ""
        activity.subDistrictId = ""
        activity.provinceOptions = emptyList()
        activity.cityOptions = emptyList()
        activity.districtOptions = emptyList()
        activity.subDistrictOptions = emptyList()
        // Re-enabling comes after the reset, so the user edits an empty form and not the old
        // values.
        activity.setFieldsEnabled(true)
        // setResult only records the code; the activity is not finished here.
        activity.setResult(4000)
    }
}
