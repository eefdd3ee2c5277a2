/*
 * Bridges the amount entry sheet to the confirmation screen. On submit it serializes the stored
 * inquiry result with Gson and starts the confirmation activity with the typed amount, the source
 * account and the virtual account number, read from the form at that moment.
 */
package com.elvera.mbanking.view.transferNew.view.virtualaccount

import app.billing.model.VirtualAccountInquiryResult
import app.ui.sheet.InputBottomSheet
import com.google.gson.Gson

class NominalInputCallback(
    private val data: VirtualAccountInquiryResult,
    private val activity: TransferVirtualAccountActivity
) : InputBottomSheet.InputSheetCallback {
    override fun onSubmit(amount: String) {
        val dataJson = Gson().toJson(data)

        val intent = TransferVAConfirmationActivity.createIntent(
            context = activity,
            dataJson = dataJson,
            accProdName = activity.binding.tvSourceAccType.text.toString(),
            accNumber = activity.binding.edtSourceAcc.text,
            vaNumber = activity.binding.edtVirtualNum.text,
            transferAmount = amount
        )
        activity.startActivity(intent)
    }

    /**
     * Closing the sheet starts nothing, so the user stays on the form.
     */
    override fun onClose() {

    }
}
