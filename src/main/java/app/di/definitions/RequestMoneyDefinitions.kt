package app.di.definitions

import app.money.request.callbacks.RequestMoneyPresenter
import app.money.request.callbacks.RequestMoneyPresenterImpl
import app.requestmoney.listener.RequestMoneyView
import app.requestmoney.parser.RequestMoneyRepositoryImpl
import org.koin.core.module.Module

/**
 * Request money (RequestMoneyActivity and its detail, confirmation and success screens): each screen
 * hands itself in as the view, `inject { parametersOf(this) }`.
 */
fun Module.requestMoneyArea() {
    factory<RequestMoneyPresenter> { (view: RequestMoneyView) -> RequestMoneyPresenterImpl(view, RequestMoneyRepositoryImpl(get(), get())) }
}
