package app.tnc.model

import m.g.e.g0.c

/**
 * Sent under the keys language and code; both default to empty, not null.
 */
data class TNCDetailModelRequest(
    @c("language") private var codeLanguage: String? = "",
    @c("code") private var code: String? = ""
)
