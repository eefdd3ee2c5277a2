/*
 * Declares loading payment information, online or offline, and submitting a payment request.
 */
package app.cardlist

interface PaymentContract {
    fun loadPaymentInfo(validFilePath: String?, isOnline: Boolean)

    fun submitPayment(jsonRequest: java.util.HashMap<String, String>)
}
