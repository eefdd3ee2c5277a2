/*
 * Builds RequestMoneyPresenterImpl from a RequestMoneyView passed as the first injection parameter
 * plus one resolved dependency.
 */
package app.di.definitions

import app.money.request.callbacks.RequestMoneyPresenterImpl
import app.requestmoney.listener.RequestMoneyView
import org.koin.core.definition.Definition

val TransferFactory: Definition<RequestMoneyPresenterImpl> = {
    val (view: RequestMoneyView) = it
    RequestMoneyPresenterImpl(
        view, get()
    )
}
