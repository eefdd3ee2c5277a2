/*
 * Gson model for the result of a transfer to another bank: source and beneficiary accounts,
 * transaction number, date, time, type, amount and fee. All of these are nullable strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts and fees arrive as strings, not numbers. The phone field reads the key beneficaryphoneno
 * exactly as spelled, and favorite is exposed as isFavorite.
 */
data class TransferOtherSuccessResult(
    @SerializedName("sourcereff") val sourcereff: String?,
    @SerializedName("sourcemsg") val sourcemsg: String?,
    @SerializedName("trxno") val trxno: String?,
    @SerializedName("beneficiaryname") val beneficiaryname: String?,
    @SerializedName("trxtime") val trxtime: String?,
    @SerializedName("sourceaccname") val sourceaccname: String?,
    @SerializedName("trxdate") val trxdate: String?,
    @SerializedName("beneficiarybank") val beneficiarybank: String?,
    @SerializedName("sourceaccno") val sourceaccno: String?,
    @SerializedName("beneficiarybic") val beneficiarybic: String?,
    @SerializedName("beneficiaryaccno") val beneficiaryaccno: String?,
    @SerializedName("trxtype") val trxtype: String?,
    @SerializedName("trxamount") val trxamount: String?,
    @SerializedName("trxfee") val trxfee: String?,
    @SerializedName("favorite") val isFavorite: Boolean?,
    @SerializedName("beneficaryphoneno") val beneficiaryPhoneNo: String?
)
