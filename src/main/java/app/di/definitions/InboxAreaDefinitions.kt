package app.di.definitions

import app.history.transactions.TransactionView
import app.lifestyle.LifestyleView
import app.lifestyle.json.LifestyleRepositoryImpl
import app.lifestyle.presenter.LifestylePresenter
import app.lifestyle.presenter.LifestylePresenterImpl
import app.pin.card.handlers.RatePresenter
import app.pin.card.handlers.RatePresenterImpl
import m.i.a.e0.g0.repository.RateRepositoryImpl
import org.koin.core.module.Module

/**
 * Inbox (Home's Notification tab: notifications, transaction proofs) and the lifestyle partner
 * list. Each caller hands itself in as the view: `inject { parametersOf(this) }`.
 */
fun Module.inboxArea() {
    factory<RatePresenter> { (view: TransactionView) -> RatePresenterImpl(RateRepositoryImpl(get()), view) }
    factory<LifestylePresenter> { (view: LifestyleView) -> LifestylePresenterImpl(LifestyleRepositoryImpl(get()), view) }
}
