/*
 * Builds PromoListPresenterImpl, taking its view from the first injection parameter and resolving
 * the other argument.
 */
package app.di.definitions

import app.changedata.network.PromoListPresenterImpl
import app.changedata.network.PromoListView
import org.koin.core.definition.Definition

val OtpFactory: Definition<PromoListPresenterImpl> = {
    val (view: PromoListView) = it
    PromoListPresenterImpl(
        get(), view
    )
}
