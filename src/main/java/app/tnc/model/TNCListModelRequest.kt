package app.tnc.model

import m.g.e.g0.c

/**
 * Only the language is sent, and it defaults to an empty string.
 */
data class TNCListModelRequest(
    @c("language") private var codeLanguage: String? = ""
)
