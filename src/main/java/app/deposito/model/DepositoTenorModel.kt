package app.deposito.model

import com.google.gson.annotations.SerializedName

/**
 * interest_rate arrives as a String and maps to interestRate. min_amount and max_amount are Long
 * and stay null, not zero, when the JSON omits them.
 */
data class DepositoTenorModel(
    @field:SerializedName("tenor") val tenor: Int? = null,
    @field:SerializedName("description_id") val descriptionId: String? = null,
    @field:SerializedName("depo_type_code") val depoTypeCode: String? = null,
    @field:SerializedName("min_amount") val minAmount: Long? = null,
    @field:SerializedName("description_en") val descriptionEn: String? = null,
    @field:SerializedName("depo_type_name") val depoTypeName: String? = null,
    @field:SerializedName("is_cc") val isCc: Boolean? = null,
    @field:SerializedName("max_amount") val maxAmount: Long? = null,
    @field:SerializedName("uuid") val uuid: String? = null,
    @field:SerializedName("tenor_type") val tenorType: String? = null,
    @field:SerializedName("interest_rate") val interestRate: String? = null,
    @field:SerializedName("status") val status: String? = null
)
