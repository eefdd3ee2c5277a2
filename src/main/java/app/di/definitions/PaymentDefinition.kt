/*
 * Builds TransferRepositoryImpl for Koin, resolving its single constructor argument from the
 * scope.
 */
package app.di.definitions

import m.i.a.e0.n1.repository.TransferRepositoryImpl
import org.koin.core.definition.Definition

val PaymentDefinition: Definition<TransferRepositoryImpl> = { TransferRepositoryImpl(get()) }
