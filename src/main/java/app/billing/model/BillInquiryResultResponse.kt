/*
 * Holds a bill inquiry result that Gson fills from JSON, mapping lowercase wire keys such as
 * totalamount and additional_info onto private properties. Callers read values through getter
 * methods only; there are no setters, so values come only from the constructor or from Gson.
 * Amount, fee and total amount arrive as strings and are returned without parsing.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

data class BillInquiryResultResponse(

    @SerializedName(value = "amount")
    private var amount: String?,

    @SerializedName(value = "fee")
    private var fee: String?,

    @SerializedName(value = "totalamount")
    private var totalAmount: String?,

    @SerializedName(value = "period")
    private var period: List<String>?,

    @SerializedName(value = "productid")
    private var productId: String?,

    @SerializedName(value = "customerid")
    private var customerId: String?,

    @SerializedName(value = "customername")
    private var customerName: String?,

    @SerializedName(value = "transactionid")
    private var transactionId: String?,

    @SerializedName(value = "refno")
    private var refNo: String?,

    @SerializedName(value = "detailproducts")
    private var detailProducts: DetailProducts,

    @SerializedName(value = "additional_info")
    private var additionalInfo: AdditionalInfo
) {

    fun getAmount(): String? = amount

    fun getFee(): String? = fee

    fun getTotalAmount(): String? = totalAmount

    fun getProductId(): String? = productId

    fun getCustomerId(): String? = customerId

    fun getCustomerName(): String? = customerName

    fun getTransactionId(): String? = transactionId

    fun getRefNo(): String?  = refNo

    /**
     * Unlike the other getters, these two return non-null types, matching their declared property
     * types.
     */
    fun getDetailProducts(): DetailProducts = detailProducts

    fun getAdditionalInfo(): AdditionalInfo = additionalInfo


    /**
     * The only place period is exposed, since it has no getter; the label customerID differs in
     * case from the property name.
     */
    override fun toString(): String {
        return "BillInquiryResultResponse(amount=$amount, fee=$fee, totalAmount=$totalAmount, period=$period, productId=$productId, customerID=$customerId, customerName=$customerName, transactionId=$transactionId, refNo=$refNo, detailProducts=$detailProducts, additionalInfo=$additionalInfo)"
    }


}
