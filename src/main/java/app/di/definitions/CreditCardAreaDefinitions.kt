package app.di.definitions

import app.createpin.presenter.CreatePinActions
import app.createpin.presenter.CreatePinPresenter
import app.createpin.repository.CreatePinRemoteRepository
import app.createpin.validasi.CreatePinView
import app.torlevia.CreditCardActivationView
import app.torlevia.presenter.TorleViaPresenter
import app.torlevia.presenter.TorleViaPresenterImpl
import app.torlevia.repository.TorleViaRepositoryImpl

/**
 * Credit cards: the card activation presenter (CreditCardActivationActivity) and the card PIN one
 * (CreatePinValidasiActivity, ResetPinInputNewPinActivity), each bound to the view it is injected for
 * (parametersOf(view)); activation over the repository SessionStoreDefinition builds.
 */
fun org.koin.core.module.Module.creditCardArea() {
    factory(definition = SessionStoreDefinition)
    factory<TorleViaPresenter> { (view: CreditCardActivationView) -> TorleViaPresenterImpl(get<TorleViaRepositoryImpl>(), view) }
    factory<CreatePinActions> { (view: CreatePinView) -> CreatePinPresenter(CreatePinRemoteRepository(get()), view) }
}
