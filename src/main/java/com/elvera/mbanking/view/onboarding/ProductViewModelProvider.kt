package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import d.a.a.a.t0.m.o1.c
import app.ocr.handler.RegistrationContract

/**
 * Resolves RegistrationContract for the activity and passes activityContextProvider on with the
 * lookup.
 */
class ProductViewModelProvider(
    private val activity: ComponentCallbacks,
    qualifier: v.a.c.l.a?,
    private val activityContextProvider: () -> Any?
): Function0<RegistrationContract> {

    override fun invoke(): RegistrationContract {
        val viewModelProvider = c.Q(activity).a.a()
        return viewModelProvider.a(
            RegistrationContract::class,
            null,
            activityContextProvider
        )
    }

}
