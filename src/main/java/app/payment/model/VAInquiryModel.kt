/*
 * Carries the result of a VA inquiry: a success flag with its message and code, a reference
 * number, a session key, goods and billing names, a payment method, and a fee and amount kept as
 * strings. Every field is nullable and defaults to null.
 */
package app.payment.model

data class VAInquiryModel(
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val referenceNo: String? = null,
    val sessionKey: String? = null,
    val goodsName: String? = null,
    val trxFee: String? = null,
    val billingName: String? = null,
    val paymentMethod: String? = null,
    val trxAmt: String? = null
) {
    /**
     * Several labels are lower-case forms of their property names, such as referenceno and trxamt.
     */
    override fun toString(): String = "VAInquiryModel(" +
            "success=$success, " +
            "message=$message, " +
            "messageCode=$messageCode, " +
            "referenceno=$referenceNo, " +
            "sessionKey=$sessionKey, " +
            "goodsname=$goodsName, " +
            "trxfee=$trxFee, " +
            "billingname=$billingName, " +
            "paymentmethod=$paymentMethod, " +
            "trxamt=$trxAmt)"
}
