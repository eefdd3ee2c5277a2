/*
 * Describes one deposit maturity option as read by Gson from snake_case JSON keys: paired _id and
 * _en name and description fields, a uuid, and interest disposition and auto renewal values kept
 * as strings, all nullable and null when absent.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoMaturityModel(
    @field:SerializedName("maturity_name_id") val maturityNameIn: String? = null,
    @field:SerializedName("maturity_name_en") val maturityNameEn: String? = null,
    @field:SerializedName("uuid") val uuid: String? = null,
    @field:SerializedName("desc_maturity_name_id") val descMaturityNameIn: String? = null,
    @field:SerializedName("interest_disposition") val interestDisposition: String? = null,
    @field:SerializedName("auto_renewal") val autoRenewal: String? = null,
    @field:SerializedName("desc_maturity_name_en") val descMaturityNameEn: String? = null
)
