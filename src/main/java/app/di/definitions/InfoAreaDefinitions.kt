package app.di.definitions

import app.history.presenter.HistoryPresenter
import app.history.repository.CardRepository
import app.history.repository.CardRepositoryImpl
import org.koin.core.module.Module

/**
 * Additional information screens (exchange rates, interest rates, fees, limits, product
 * information): their presenter, handed the screen as view: `inject { parametersOf(this) }`.
 */
fun Module.infoArea() {
    factory<CardRepository> { CardRepositoryImpl(get()) }
    factory<HistoryPresenter>(definition = TransactionFactory)
}
