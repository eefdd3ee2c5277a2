package com.elvera.mbanking.view.onboarding

import org.koin.core.parameter.parametersOf

/**
 * Passed as the parameters function when SharePrefProvider resolves SecurePrefs.
 */
object SourceLinkPrefProvider : () -> Any? {
    override fun invoke(): Any? {
        return parametersOf("source_link_pref")
    }
}
