/*
 * Builds a TorleViaRepositoryImpl from the RealmHelper in the given Koin scope, requested without
 * a qualifier or parameters.
 */
package app.di.definitions

import app.torlevia.repository.TorleViaRepositoryImpl
import app.util3.RealmHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SessionStoreDefinition: (Scope, DefinitionParameters) -> TorleViaRepositoryImpl = { scope, p ->
    TorleViaRepositoryImpl(scope.get(RealmHelper::class, null, null))
}
