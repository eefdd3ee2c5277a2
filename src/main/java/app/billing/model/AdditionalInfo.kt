/*
 * Describes optional extra billing details that Gson maps from JSON by the snake_case keys in
 * @SerializedName, with paired keys ending in _en and _id.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON stays null.
 */
data class AdditionalInfo(
    @SerializedName("bill_period_en")
    val billPeriodEn: String? = null,

    @SerializedName("bill_period_id")
    val billPeriodId: String? = null,

    @SerializedName("pdam_operator")
    val pdamOperator: String? = null,

    @SerializedName("source_acc_name")
    val sourceAccName: String? = null,

    @SerializedName("periode_name_en")
    val periodeNameEn: String? = null,

    @SerializedName("periode_name_id")
    val periodeNameId: String? = null
)
