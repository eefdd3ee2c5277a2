/*
 * Supplies Koin definition parameters that hold the single preference name source_link_pref.
 */
package com.elvera.mbanking.view.onboarding

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object SourceLinkPrefProvider : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf("source_link_pref")
    }
}
