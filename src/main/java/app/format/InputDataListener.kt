/*
 * Passes a number chosen on the phone-number sheet into the shared holder and the edit text, puts
 * the cursor after its last character, and dismisses the sheet on choice or close.
 */
package app.format

import app.ui.sheet.PhoneNumberSheet
import com.elvera.mbanking.customview.MNCNewEditText
import kotlin.jvm.internal.Ref

class InputDataListener(private val inputData:Ref.ObjectRef<String>,  private val textView: MNCNewEditText, private val dialog: Ref.ObjectRef<PhoneNumberSheet>) :
    PhoneNumberSheet.PhoneNumberListener {
    override fun onPhoneNumberChosen(data: String) {
        inputData.element = data
        textView.setText(data)
        textView.setEditTextSelection(inputData.element!!.length)
        dialog.element?.dismiss()
    }

    override fun onClose() {
        dialog.element?.dismiss()
    }
}
