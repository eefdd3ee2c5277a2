/*
 * Holds a bill payment result that Gson fills from JSON, keeping each value private behind a
 * getter with no setters. Every constructor parameter defaults to null, so Kotlin also generates a
 * no-argument constructor, and any key absent from the response stays null.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

data class BillPaymentResult(
    @SerializedName("transactionid")
    private val transactionId: String? = null,
    @SerializedName("date")
    private val date: String? = null,
    @SerializedName("time")
    private val time: String? = null,
    @SerializedName("customerid")
    private val customerId: String? = null,
    @SerializedName("nominaltransfer")
    private val nominalTransfer: String? = null,
    @SerializedName("administration")
    private val administration: String? = null,
    @SerializedName("producttitle")
    private val productTitle: String? = null,
    @SerializedName("category_type")
    private val categoryType: String? = null,
    @SerializedName("favorite")
    private val favorite: Boolean? = null,
    @SerializedName("customerName")
    private val customerName: String? = null
) {
    /**
     * Getters return stored values unchanged; nominalTransfer and administration stay strings, and
     * favorite is a nullable Boolean, so a missing key (null) and false are different results.
     */
    fun getAdministration(): String? = administration
    fun getDate(): String? = date
    fun getTime(): String? = time
    fun getCategoryType(): String? = categoryType
    fun getCustomerId(): String? = customerId
    fun getCustomerName(): String? = customerName
    fun getFavorite(): Boolean? = favorite
    fun getNominalTransfer(): String? = nominalTransfer
    fun getProductTitle(): String? = productTitle
    fun getTransactionId(): String? = transactionId

    /**
     * The labels read BillPaymentResultResponse and isFavorite rather than the class and property
     * names.
     */
    override fun toString(): String {
        return "BillPaymentResultResponse(transactionId=$transactionId, date=$date, time=$time, customerId=$customerId, " +
                "nominalTransfer=$nominalTransfer, administration=$administration, productTitle=$productTitle, " +
                "categoryType=$categoryType, isFavorite=$favorite, customerName=$customerName)"
    }
}
