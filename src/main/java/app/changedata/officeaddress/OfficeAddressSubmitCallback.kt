/*
 * Handles the office address dialog. Confirm collects the form into a request map and submits it
 * through the activity's view model, and cancel only closes the dialog. The dialog is read from a
 * Ref holder at the moment of each call, so it can be set after this callback is built.
 */
package app.changedata.officeaddress

import android.app.Dialog
import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity
import app.ui.callbacks.DialogActionListener
import kotlin.jvm.internal.Ref

class OfficeAddressSubmitCallback(
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val activity: OfficeAddressActivity
) : DialogActionListener {

    override fun onConfirm() {
        // All values are read when confirm is pressed, so edits made while the dialog was open are
        // included.
        val request = hashMapOf(
            "cardNumber" to activity.selectedCardNumber,
            "officeName" to activity.binding.officeNameInputLayout.getInputText(),
            "addressDesc" to activity.binding.newOfficeAddressInputLayout.getInputText(),
            "provinceId" to activity.selectedProvinceCode,
            "cityId" to activity.selectedCityCode,
            "postalCode" to activity.binding.postalCodeInputLayout.getInputText(),
            "phoneNumber" to activity.binding.phoneNumberInputLayout.getInputText()
        )
        // When the dialog reference is null, dismissal is skipped but the submit below still runs.
        dialogRef.element?.dismiss()
        activity.viewModel.submitAddress(request)
    }

    override fun onCancel() {
        dialogRef.element?.dismiss()
    }
}
