/*
 * Builds SubmitDebitChangeCardUseCase for Koin, resolving both constructor arguments from the
 * scope.
 */
package app.di.definitions

import app.domain.usecase.SubmitDebitChangeCardUseCase
import org.koin.core.definition.Definition

val AccountDefinition: Definition<SubmitDebitChangeCardUseCase> = { SubmitDebitChangeCardUseCase(get(), get()) }
