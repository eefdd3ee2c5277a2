package app.di.definitions

/**
 * Home, accounts and inbox: the account history and e-statement presenter (MyCardActivity's recent
 * mutations, the History tab MutationHistoryFragment, ValraNexActivity), each bound to the view
 * it is injected for (parametersOf(view)).
 */
fun org.koin.core.module.Module.accountsArea() {
    factory<app.valranex.presenter.ValraNexPresenter> { (view: app.mutation.history.ValraNexView) ->
        app.valranex.presenter.ValraNexPresenterImpl(app.valranex.repository.ValraNexRepositoryImpl(get()), view)
    }
    // The coach mark's account repository: the one card area binds as its ApiRepository.
    factory { get<app.domain.repository.api.ApiRepository>() as app.account.remote.AccountRepository }
}
