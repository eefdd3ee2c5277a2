/*
 * Gson request body sending codeLanguage under the language key, alongside code.
 */
package app.deleteaccount.model

import com.google.gson.annotations.SerializedName

data class TNCDeleteRequestModel(
        @SerializedName("language") var codeLanguage: String? = "",
        @SerializedName("code") var code: String? = ""
)
