package app.di.definitions

import app.domain.repository.api.ApiRepository
import app.domain.usecase.AreaLookupUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the use case from the ApiRepository in the scope, with no qualifier. The definition
 * parameters are ignored.
 */
val CardRepositoryDefinition: (Scope, DefinitionParameters) -> AreaLookupUseCase = { scope, p ->
    AreaLookupUseCase(scope.get(ApiRepository::class, null, null))
}
