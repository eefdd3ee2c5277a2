/*
 * Lazy initializer backed by Koin. The activity's lazy delegate calls invoke once, and it resolves
 * a RealmHelper from the component's container with no qualifier or parameters.
 */
package com.elvera.mbanking.view.onboarding

import android.content.ComponentCallbacks
import app.util3.RealmHelper
import org.koin.android.ext.android.getKoin

class RealmHelperProvider(private val component: ComponentCallbacks, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any?)?) : () -> RealmHelper {
    override fun invoke(): RealmHelper {
        return component.getKoin().get(RealmHelper::class, null, null) as RealmHelper
    }
}
