/*
 * Builds RemoteAccountsRepository for Koin from one resolved dependency and the registered
 * GlobalPrefs instance.
 */
package app.di.definitions

import app.accounts.repository.RemoteAccountsRepository
import app.util3.GlobalPrefs
import org.koin.core.definition.Definition

val CardDefinition: Definition<RemoteAccountsRepository> = {
    RemoteAccountsRepository(get(), get<GlobalPrefs>())
}
