/*
 * Carries four string inquiry fields that Gson serializes under the lowercase keys named by each
 * SerializedName annotation.
 */
package m.i.a.e0.g.a.a.dalderio

import com.google.gson.annotations.SerializedName

data class DalderioInquiryRequest (
    @SerializedName("customerid")
    val customerid: String? = "",
    @SerializedName("productid")
    val productid: String? = "",
    @SerializedName("sourceaccno")
    val sourceaccno: String? = "",
    @SerializedName("amount")
    val amount: String? = "")
