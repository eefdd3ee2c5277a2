/*
 * Builds PelveLinRepositoryImpl for Koin from one resolved dependency and the registered
 * GlobalPrefs instance.
 */
package app.di.definitions

import app.pelvelin.repository.PelveLinRepositoryImpl
import app.util3.GlobalPrefs
import org.koin.core.definition.Definition

val LimitDefinition: Definition<PelveLinRepositoryImpl> = {
    PelveLinRepositoryImpl(
        get(), get<GlobalPrefs>()
    )
}
