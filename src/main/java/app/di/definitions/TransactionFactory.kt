/*
 * Builds HistoryPresenterImpl; the caller must pass a CardHistoryView as the first injection
 * parameter.
 */
package app.di.definitions

import app.history.presenter.HistoryPresenterImpl
import app.history.view.CardHistoryView
import org.koin.core.definition.Definition

val TransactionFactory: Definition<HistoryPresenterImpl> = {
    val (view: CardHistoryView) = it
    HistoryPresenterImpl(get(), view)
}
