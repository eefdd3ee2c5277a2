/*
 * Gson serializes these optional fields under the keys in their SerializedName annotations, which
 * are lowercase without separators, so renaming a property leaves its key unchanged.
 */
package requestmoney.request

import com.google.gson.annotations.SerializedName

data class CreateRequestMoneyRequest(
  @SerializedName("c318")val c318: String? = null,
  @SerializedName("sourceacc")val sourceAcc: String? = null,
  @SerializedName("sourcename")val sourceName: String? = null,
  @SerializedName("beneficiaryacc") val beneficiaryAcc: String? = null,
  @SerializedName("beneficiaryname") val beneficiaryName: String? = null,
  @SerializedName("amount")val amount: String? = null,
  @SerializedName("message")val message: String? = null
)
