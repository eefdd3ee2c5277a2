/*
 * Holds a VA transfer reply item as parsed by Gson: the source account, billing and goods names,
 * VA number, amount, fee, reference number, channel, date and time. Every field is nullable with a
 * null default, so a key missing from the JSON leaves its field null. The camel-case getters below
 * only forward to those fields, so they follow any change to them.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VATransferItemModel(
    @SerializedName("sourcemsg") val sourcemsg: String? = null,
    @SerializedName("trxno") val trxno: String? = null,
    @SerializedName("goodsname") val goodsname: String? = null,
    @SerializedName("trxtime") val trxtime: String? = null,
    @SerializedName("sourceaccname") val sourceaccname: String? = null,
    @SerializedName("trxdate") val trxdate: String? = null,
    @SerializedName("billingname") val billingname: String? = null,
    @SerializedName("trxdesc") val trxdesc: String? = null,
    @SerializedName("sourceaccno") val sourceaccno: String? = null,
    @SerializedName("registeredmobile") val registeredmobile: String? = null,
    @SerializedName("trxtype") val trxtype: String? = null,
    @SerializedName("vano") val vano: String? = null,
    @SerializedName("trxfee") val trxfee: String? = null,
    @SerializedName("refferenceno") val refferenceno: String? = null,
    @SerializedName("trxamt") val trxamt: String? = null,
    @SerializedName("deliverychannel") val deliverychannel: String? = null,
    @SerializedName("favorite") val favorite: Boolean? = null,
) {
    // The names the success and receipt screens read.
    val goodsName: String? get() = goodsname
    val trxTime: String? get() = trxtime
    val trxDate: String? get() = trxdate
    val billingName: String? get() = billingname
    val trxType: String? get() = trxtype
    val vaNo: String? get() = vano
    val trxFee: String? get() = trxfee
    /**
     * Only this getter's name differs by more than case from its field, which is refferenceno.
     */
    val referenceNo: String? get() = refferenceno
}
