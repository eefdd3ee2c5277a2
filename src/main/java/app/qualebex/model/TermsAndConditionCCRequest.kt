/*
 * Gson request body carrying code and language strings, both defaulting to empty.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName

data class TermsAndConditionCCRequest(
    @SerializedName("code")     private val code: String? = "",
    @SerializedName("language") private val language: String? = ""
)
