package app.transfer.request

import com.google.gson.annotations.SerializedName

/**
 * Mutable fields defaulting to null let the object be filled in step by step. beneficiaryPhoneNo
 * defaults to "", so it is sent as an empty string even when never set. The "67ae" and "c318" keys
 * match PaymentPelveLinTransferRequest.
 */
data class PaymentTransferOtherBankRequest(
    @SerializedName("sourcemsg") var sourcemsg: String? = null,
    @SerializedName("trxno") var trxno: String? = null,
    @SerializedName("beneficiaryname") var beneficiaryname: String? = null,
    @SerializedName("6d24") var jsonMember6d24: String? = null,
    @SerializedName("sourceaccname") var sourceaccname: String? = null,
    @SerializedName("beneficiarybank") var beneficiarybank: String? = null,
    @SerializedName("beneficiarybic") var beneficiarybic: String? = null,
    @SerializedName("trxfeetype") var trxfeetype: String? = null,
    @SerializedName("sourceaccno") var sourceaccno: String? = null,
    @SerializedName("beneficiaryaccno") var beneficiaryaccno: String? = null,
    @SerializedName("c318") var c318: String? = null,
    @SerializedName("trxamount") var trxamount: String? = null,
    @SerializedName("trxfee") var trxfee: String? = null,
    @SerializedName("67ae") var jsonMember67ae: String? = null,
    @SerializedName("beneficiaryresident") var beneficiaryresident: String? = null,
    @SerializedName("beneficiarycitizen") var beneficiarycitizen: String? = null,
    @SerializedName("beneficiaryphoneno") var beneficiaryPhoneNo: String? = ""
)
