/*
 * Request body for the TNC list, serialized by Gson as "language".
 */
package app.tnc.model

import com.google.gson.annotations.SerializedName

data class TNCListModelRequest(
    @SerializedName("language") private var codeLanguage: String? = ""
)
