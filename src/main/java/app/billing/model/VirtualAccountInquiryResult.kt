/*
 * Holds a virtual account inquiry result that Gson fills from JSON; constructor properties are
 * private with getters, while billType is a public mutable property. All constructor parameters
 * default to null, so a no-argument constructor exists and missing keys stay null.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

data class VirtualAccountInquiryResult(
    @SerializedName("referenceno")
    private val referenceNo: String? = null,
    @SerializedName("363a")
    private val sessionKey: String? = null,
    @SerializedName("goodsname")
    private val goodsName: String? = null,
    @SerializedName("trxfee")
    private val trxFee: String? = null,
    @SerializedName("billingname")
    private val billingName: String? = null,
    @SerializedName("paymentmethod")
    private val paymentMethod: String? = null,
    @SerializedName("trxamt")
    private val trxAmt: String? = null
) {
    fun getBillingName(): String? = billingName
    fun getGoodsName(): String? = goodsName
    fun getPaymentMethod(): String? = paymentMethod
    fun getReferenceNo(): String? = referenceNo
    fun getSessionKey(): String? = sessionKey
    fun getTrxAmt(): String? = trxAmt
    fun getTrxFee(): String? = trxFee

    /** "0": the bill has a fixed amount (shown as the bill); any other type is paid as entered. */
    @SerializedName("billtype")
    var billType: String? = null

    override fun toString(): String {
        return "VirtualAccountInquiryResponseResult(referenceno=$referenceNo, sessionKey=$sessionKey, goodsname=$goodsName, trxfee=$trxFee, billingname=$billingName, paymentmethod=$paymentMethod, trxamt=$trxAmt)"
    }
}
