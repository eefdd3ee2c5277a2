/*
 * Request body for one TNC detail, serialized by Gson as "language" and "code".
 */
package app.tnc.model

import com.google.gson.annotations.SerializedName

data class TNCDetailModelRequest(
    @SerializedName("language") private var codeLanguage: String? = "",
    @SerializedName("code") private var code: String? = ""
)
