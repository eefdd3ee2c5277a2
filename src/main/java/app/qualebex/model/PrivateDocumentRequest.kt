/*
 * Gson request body with six nullable strings that default to empty. Since every property is
 * private, values can only be set through the constructor.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName

data class PrivateDocumentRequest(
    @SerializedName("c318")      private val gcn: String? = "",
    @SerializedName("fk_app_id") private val fkAppId: String? = "",
    @SerializedName("ktp")       private val ktp: String? = "",
    @SerializedName("signature") private val signature: String? = "",
    @SerializedName("npwp")      private val npwp: String? = "",
    @SerializedName("payslip")   private val payslip: String? = ""
)
