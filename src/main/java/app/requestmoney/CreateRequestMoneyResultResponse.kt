/*
 * Gson fills these nullable string fields from a JSON reply, and any key it does not find stays
 * null.
 */
package app.requestmoney

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are lowercase joined words such as sourceacc, and c318 keeps its name as it
 * stands.
 */
data class CreateRequestMoneyResultResponse(
    @SerializedName("c318")
    val c318: String? = null,
    @SerializedName("sourceacc")
    val sourceAcc: String? = null,
    @SerializedName("sourcename")
    val sourceName: String? = null,
    @SerializedName("beneficiaryacc")
    val beneficiaryAcc: String? = null,
    @SerializedName("beneficiaryname")
    val beneficiaryName: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("message")
    val message: String? = null
)
