/*
 * Resolves GlobalPrefs from the Koin container reachable from the given ComponentCallbacks.
 * Because it is a Function0, it can serve as the initializer of a lazy property.
 */
package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.util3.GlobalPrefs

class AccountViewModelProvider(
    private val activity: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    activityContextProvider: (() -> Any?)?
): Function0<GlobalPrefs> {

    override fun invoke(): GlobalPrefs {
        val viewModelProvider = activity.getKoin()
        return viewModelProvider.get(
            GlobalPrefs::class,
            null,
            null
        )
    }

}
