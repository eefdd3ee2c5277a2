package app.di.definitions

import app.ralnefen.presenter.Presenter
import app.ralnefen.presenter.RalnefenPresenter
import app.ralnefen.repository.RalnefenRepositoryImpl
import app.ralnefen.view.RalnefenView
import org.koin.core.module.Module

/**
 * BPJS TK form (RALNEFENActivity): its source-account presenter, over the account list the
 * Rekening tab keeps (GlobalPrefs.localeCode). The screen hands itself in: `parametersOf(this)`.
 */
fun Module.bpjsTkArea() {
    factory<Presenter> { (view: RalnefenView) -> RalnefenPresenter(view, RalnefenRepositoryImpl(get())) }
}
