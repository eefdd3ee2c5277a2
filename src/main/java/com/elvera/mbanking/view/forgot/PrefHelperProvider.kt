/*
 * Function object that fetches the RealmHelper from the given component's Koin container; it
 * serves as the lazy initializer for prefHelper.
 */
package com.elvera.mbanking.view.forgot

import android.content.ComponentCallbacks
import app.util3.RealmHelper
import org.koin.android.ext.android.getKoin

class PrefHelperProvider(
    private val callbacks: ComponentCallbacks
) : () -> RealmHelper {
    override fun invoke(): RealmHelper {
        return callbacks.getKoin().get<RealmHelper>()
    }
}
