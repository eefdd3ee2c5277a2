/*
 * Resolves a RegistrationContract from the Koin container reachable from the given
 * ComponentCallbacks and serves as a lazy initializer. The parameters function is handed to Koin,
 * so the definition receives what it builds, which for this activity is the activity itself.
 */
package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ocr.handler.RegistrationContract
import org.koin.core.parameter.DefinitionParameters

class ProductViewModelProvider(
    private val activity: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    private val activityContextProvider: () -> DefinitionParameters
): Function0<RegistrationContract> {

    override fun invoke(): RegistrationContract {
        val viewModelProvider = activity.getKoin()
        return viewModelProvider.get(
            RegistrationContract::class,
            null,
            activityContextProvider
        )
    }

}
