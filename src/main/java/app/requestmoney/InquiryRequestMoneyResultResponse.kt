/*
 * Gson fills the date, time and beneficiary strings from an inquiry reply, leaving null for absent
 * keys.
 */
package app.requestmoney

import com.google.gson.annotations.SerializedName

data class InquiryRequestMoneyResultResponse(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("beneficiaryaccount")
    val beneficiaryAccount: String? = null,
    @SerializedName("beneficiaryname")
    val beneficiaryName: String? = null
)
