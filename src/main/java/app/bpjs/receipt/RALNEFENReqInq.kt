/*
 * Gson request body whose fields are written under the lowercase JSON keys given in
 * @SerializedName, every value a string.
 */
package app.bpjs.receipt

import com.google.gson.annotations.SerializedName

data class RALNEFENReqInq(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("customerid")
    val customerId: String,
    @SerializedName("productid")
    val productId: String,
    @SerializedName("sourceaccno")
    val sourceAcc: String,
    @SerializedName("nominal")
    val nominal: String
)
