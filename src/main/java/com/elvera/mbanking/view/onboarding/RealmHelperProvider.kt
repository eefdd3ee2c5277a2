package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import app.util3.RealmHelper
import d.a.a.a.t0.m.o1.c

/**
 * Lazy initializer that resolves a RealmHelper through c.Q on the given component.
 */
class RealmHelperProvider(private val component: ComponentCallbacks, qualifier: v.a.c.l.a?, parameters: (() -> Any?)?) : () -> RealmHelper {
    override fun invoke(): RealmHelper {
        return c.Q(component).a.a().a(RealmHelper::class, null, null) as RealmHelper
    }
}
