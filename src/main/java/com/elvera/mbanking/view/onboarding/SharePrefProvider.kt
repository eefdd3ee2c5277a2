/*
 * Lazy initializer that resolves a SecurePrefs from the component's Koin container, passing
 * SourceLinkPrefProvider as definition parameters so the instance is built for the source link
 * preferences.
 */
package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import app.util3.SecurePrefs
import org.koin.android.ext.android.getKoin

class SharePrefProvider(private val component: ComponentCallbacks, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any?)?) :
        () -> SecurePrefs {
    override fun invoke(): SecurePrefs {
        return component.getKoin().get(SecurePrefs::class, null, SourceLinkPrefProvider) as SecurePrefs
    }
}
