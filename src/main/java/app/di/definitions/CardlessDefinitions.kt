package app.di.definitions

import app.accounts.presenter.AccountsContract
import app.accounts.presenter.AccountsPresenter
import app.accounts.repository.AccountsRepository
import app.cardless.listeners.CashInOutView
import org.koin.core.module.Module

/**
 * Cardless cash withdrawal and deposit (CardLessWithdrawalActivity, CardLessDepositActivity,
 * CardLessConfirmationActivity): each screen hands itself in as the view, `inject { parametersOf(this) }`;
 * the repository is CardDefinition's RemoteAccountsRepository (the accounts of the login, URL.CASH_IN_OUT).
 */
fun Module.cardlessArea() {
    factory<AccountsRepository>(definition = CardDefinition)
    factory<AccountsContract> { (view: CashInOutView) -> AccountsPresenter(get(), view, get()) }
}
