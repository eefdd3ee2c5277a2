/*
 * Holds an inquiry's source account, beneficiary account and bank, with property names shortened
 * from their JSON keys.
 */
package app.transfer.request

import com.google.gson.annotations.SerializedName

data class TransferOtherBankInquiryRequest(
    @SerializedName("sourceaccno") val sourceAcc: String,
    @SerializedName("beneficiaryaccno") val beneAccNo: String,
    @SerializedName("beneficiarybank") val beneBank: String,
    @SerializedName("6d24") val uuID: String
)
