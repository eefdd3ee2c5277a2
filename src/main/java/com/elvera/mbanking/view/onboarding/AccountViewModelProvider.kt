package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import d.a.a.a.t0.m.o1.c
import app.util3.GlobalPrefs

/**
 * Resolves GlobalPrefs for the activity. The SYNCHRONIZED lazy holding this calls invoke once.
 */
class AccountViewModelProvider(
    private val activity: ComponentCallbacks,
    qualifier: v.a.c.l.a?,
    activityContextProvider: (() -> Any?)?
): Function0<GlobalPrefs> {

    override fun invoke(): GlobalPrefs {
        val viewModelProvider = c.Q(activity).a.a()
        return viewModelProvider.a(
            GlobalPrefs::class,
            null,
            null
        )
    }

}
