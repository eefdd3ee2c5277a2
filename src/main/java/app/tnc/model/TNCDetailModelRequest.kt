package app.tnc.model

import com.google.gson.annotations.SerializedName

/**
 * Sent under the keys language and code; both default to empty, not null.
 */
data class TNCDetailModelRequest(
    @c("language") private var codeLanguage: String? = "",
    @c("code") private var code: String? = ""
)
