/*
 * Handles the home address confirmation dialog. Confirm gathers the activity's selected region
 * codes and the binding's typed fields into a string map, dismisses the dialog and hands the map
 * to the address view's submitRequest. Cancel only dismisses the dialog.
 */
package app.changedata.homeaddress

import android.app.Dialog
import app.ui.binding.BankTransferBinding
import app.ui.callbacks.DialogActionListener
import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity
import kotlin.jvm.internal.Ref

class HomeAddressSubmitListener(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val activity: HomeAddressActivity
) : DialogActionListener {
    override fun onConfirm() {
        // Each value is a string: rt and rw come from the two edit texts' getText, the region
        // codes come from the activity, and the other fields come from getInputText.
        val requestParams: HashMap<String, String> = HashMap()
        requestParams["cardNumber"] = activity.cardNumber
        requestParams["provinceId"] = activity.provinceCode
        requestParams["cityId"] = activity.cityCode
        requestParams["addressDesc"] = (activity.binding as BankTransferBinding).input1.getInputText()
        requestParams["districtId"] = activity.districtCode
        requestParams["subDistrictId"] = activity.subDistrictCode
        requestParams["rt"] = (activity.binding as BankTransferBinding).editText1.getText().toString()
        requestParams["rw"] = (activity.binding as BankTransferBinding).editText2.getText().toString()
        requestParams["postalCode"] = (activity.binding as BankTransferBinding).input3.getInputText()
        requestParams["phoneNumber"] = (activity.binding as BankTransferBinding).input2.getInputText()
        dialog.element?.dismiss()
        activity.addressView().submitRequest(requestParams)
    }

    override fun onCancel() {
        dialog.element?.dismiss()
    }
}
