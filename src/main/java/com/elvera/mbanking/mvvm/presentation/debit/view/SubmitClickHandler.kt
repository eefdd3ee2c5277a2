/*
 * Handles the form button. Depending on the label that DebitDeliveryAddressFormActivity set, it
 * either requests deletion of the shown address or submits a new one.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.view.View
import app.debit.request.DebitCreateAddressRequest
import app.format.hideKeyboard
import com.elvera.mbanking.databinding.LinearFormToolbarBinding
import com.elvera.mbanking.R

class SubmitClickHandler(
    private val formBinding: LinearFormToolbarBinding,
    private val activity: DebitDeliveryAddressFormActivity
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // Delete mode emits the address rowId into viewModel.provinceIds. If selectedAddress is
        // null, nothing is emitted, and the method still returns without submitting.
        if (formBinding.button.text.toString().equals(activity.getString(R.string.delete_address), ignoreCase = true)) {
            activity.selectedAddress?.let { address ->
                activity.viewModel.provinceIds.tryEmit(address.rowId)
            }
            return
        }
        view?.hideKeyboard()
        
        val boundUpdate = activity.binding
        val dataModel = activity.viewModel
        
        // Every text value is trimmed. Region ids come from the activity's fields, gcn from the
        // stored pref, and accountNumber from selectedAccountModel, whose first access here parses
        // the account JSON.
        dataModel.addressRequests.tryEmit(DebitCreateAddressRequest(
            address = boundUpdate.textArea.text.trim().toString(),
            addressLabel = boundUpdate.editText.text.trim().toString(),
            titleSubdistrict = boundUpdate.eighthEditText.text.trim().toString(),
            postalCode = boundUpdate.fourthEditText.text.trim().toString(),
            titleProvince = boundUpdate.fifthEditText.text.trim().toString(),
            titleCity = boundUpdate.secondEditText.text.trim().toString(),
            gcn = activity.prefs.getPref("c318"),
            titleDistrict = boundUpdate.thirdEditText.text.trim().toString(),
            addressDistrict = activity.districtId,
            addressSubdistrict = activity.subDistrictId,
            addressRt = boundUpdate.sixthEditText.text.trim().toString(),
            addressProvince = activity.provinceId,
            addressCity = activity.cityId,
            accountNumber = activity.selectedAccountModel.acc_no.trim(),
            addressRw = boundUpdate.seventhEditText.text.trim().toString()
        ))
    }
}
