/*
 * Gson model for extra product details, such as admin charge, bill count, penalties and usage,
 * each a nullable string defaulting to null.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key is given explicitly. Keys like blth, kubikasi and stan keep their names unchanged
 * as property names.
 */
data class DetailProducts(

    @SerializedName("admin_charge") val adminCharge: String? = null,
    @SerializedName("bill_count") val billCount: String? = null,
    @SerializedName("blth") val blth: String? = null,
    @SerializedName("info_text") val infoText: String? = null,
    @SerializedName("kubikasi") val kubikasi: String? = null,
    @SerializedName("merchant_code") val merchantCode: String? = null,
    @SerializedName("retrieval_ref_no") val retrievalRefNo: String? = null,
    @SerializedName("stan") val stan: String? = null,
    @SerializedName("total_penalty") val totalPenalty: String? = null,
    @SerializedName("total_usage") val totalUsage: String? = null

)
