/*
 * Builds SubmitDebitRequestCardDeps for Koin, resolving both constructor arguments from the
 * current scope.
 */
package app.di.definitions

import app.domain.usecase.SubmitDebitRequestCardDeps
import org.koin.core.definition.Definition

val BillDefinition: Definition<SubmitDebitRequestCardDeps> = {
    SubmitDebitRequestCardDeps(
        get(),
        get()
    )
}
