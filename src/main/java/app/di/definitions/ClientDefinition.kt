/*
 * Builds RalnefenRepositoryImpl for Koin, resolving its single constructor argument from the
 * scope.
 */
package app.di.definitions

import app.ralnefen.repository.RalnefenRepositoryImpl
import org.koin.core.definition.Definition

val ClientDefinition: Definition<RalnefenRepositoryImpl> = { RalnefenRepositoryImpl(get()) }
