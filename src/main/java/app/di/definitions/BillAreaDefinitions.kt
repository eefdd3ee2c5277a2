package app.di.definitions

import app.cyvizo.flow.CyviZoView
import app.presenter.callbacks2.CyviZoPresenter
import app.presenter.callbacks2.CyviZoPresenterImpl
import cyvizo.data.CyviZoRepositoryImpl
import org.koin.core.module.Module

/**
 * Bill presenters (mobile postpaid). Each caller hands itself in as the view: `inject { parametersOf(this) }`.
 */
fun Module.billArea() {
    factory<CyviZoPresenter> { (view: CyviZoView) -> CyviZoPresenterImpl(CyviZoRepositoryImpl(get(), get()), view) }
}
