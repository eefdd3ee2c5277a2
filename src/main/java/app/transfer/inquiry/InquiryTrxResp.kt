package app.transfer.inquiry

import com.google.gson.annotations.SerializedName

/**
 * The phone key here is "beneficaryphoneno", while the request uses "beneficiaryphoneno", so the
 * two keys differ.
 */
data class InquiryTrxResp(
    @field:SerializedName("trxno")
    val trxno: String? = "",

    @field:SerializedName("beneficiaryname")
    var beneficiaryname: String? = "",

    @field:SerializedName("beneficiaryaccno")
    val beneficiaryaccno: String? = "",

    @field:SerializedName("363a")
    val jsonMember363a: String? = "",

    @field:SerializedName("beneficiarybank")
    val beneficiarybank: String = "",

    @field:SerializedName("sourceaccno")
    val sourceaccno: String? = "",

    @field:SerializedName("beneficaryphoneno")
    val beneficaryphoneno: String? = ""
) {
    /** [beneficiaryname] under the name the transfer method screen sets it (the name typed in its SKN/RTGS sheet). */
    var recipientName: String?
        get() = beneficiaryname
        set(value) {
            beneficiaryname = value
        }
}
