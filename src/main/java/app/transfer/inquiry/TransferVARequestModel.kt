/*
 * Carries the body of a VA transfer request, which submitTransfer hands to ApiClient.request. Each
 * @SerializedName fixes the JSON key, so renaming a property leaves the JSON unchanged, while
 * editing an annotation string changes what is sent. The uuid property goes out under the same key
 * that inquireVa fills from preferences.
 */
package app.transfer.inquiry

import com.google.gson.annotations.SerializedName

data class TransferVARequestModel(
    @SerializedName("sourcemsg")val sourcemsg: String,
    @SerializedName("trxno")val trxno: String,
    @SerializedName("6d24")val uuid: String,
    @SerializedName("goodsname")val goodsname: String,
    @SerializedName("sourceaccname")val sourceaccname: String,
    @SerializedName("billingname")val billingname: String,
    @SerializedName("trxdesc")val trxdesc: String,
    @SerializedName("sourceaccno")val sourceaccno: String,
    @SerializedName("vano")val vano: String,
    @SerializedName("67ae")val pin: String,
    @SerializedName("refferenceno")val refferenceno: String,
    @SerializedName("trxfee")val trxfee: String,
    @SerializedName("trxamt")val trxamt: String,
    @SerializedName("deliverychannel")val deliverychannel: String,
    @SerializedName("categorytype")val categoryType: String
)
