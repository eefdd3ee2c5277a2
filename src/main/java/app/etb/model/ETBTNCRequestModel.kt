/*
 * Request body for the TNC submission, which Gson writes under the annotated keys; code alone
 * defaults to null rather than an empty string.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class ETBTNCRequestModel(
    @SerializedName("language") val codeLanguage: String? = "",
    @SerializedName("c318") val gcn: String? = "",
    @SerializedName("no_hp") val noHp: String? = "",
    @SerializedName("code") val code: String? = null
)
