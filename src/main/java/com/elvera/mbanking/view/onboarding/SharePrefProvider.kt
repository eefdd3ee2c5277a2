package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import app.util3.SecurePrefs
import d.a.a.a.t0.m.o1.c

/**
 * Lazy initializer for SecurePrefs that always passes SourceLinkPrefProvider as the parameters.
 */
class SharePrefProvider(private val component: ComponentCallbacks, qualifier: v.a.c.l.a?, parameters: (() -> Any?)?) :
        () -> SecurePrefs {
    override fun invoke(): SecurePrefs {
        return c.Q(component).a.a().a(SecurePrefs::class, null, SourceLinkPrefProvider) as SecurePrefs
    }
}
