/*
 * Contract for a view that takes a PLN receipt response in showBill, which may throw
 * ParseException.
 */
package app.banking.pln.view.actions

import app.biller.model.PlnReceiptResponse
import app.feature.listener.ResponseListener
import java.text.ParseException

interface PlnInquiryView: ResponseListener {

    @Throws(ParseException::class)
    fun showBill(response: PlnReceiptResponse)

}
