/*
 * Contract for submitting a bill payment with a method string and releasing subscriptions.
 */
package app.bills

import org.json.JSONObject

interface BillContract {

    fun payBill(requestParam: JSONObject, method: String)
    fun dispose()
}
