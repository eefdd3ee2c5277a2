package app.di.definitions

/**
 * Additional savings accounts (ETB): the presenter of the ETB screens, bound to the screen it is
 * injected for (parametersOf(view)), over the ETB repository.
 */
fun org.koin.core.module.Module.etbArea() {
    factory<app.banking.pln.presenter.callbacks.EtbAccountPresenter> { (view: app.etb.account.EtbView) ->
        app.banking.pln.presenter.callbacks.EtbAccountPresenterImpl(app.etb.repository.EtbAccountRepositoryImpl(get(), get()), view, get())
    }
}
