package app.di.definitions

import app.qualebex.api.CcView
import app.qualebex.presenter.QualeBexPresenter
import m.i.a.e0.k.repository.QualeBexRepositoryImpl
import org.koin.core.module.Module

/**
 * The credit-card application (QualeBexContainerActivity's steps): each step gets a presenter for
 * itself, `inject { parametersOf(this) }`, over the application requests of QualeBexRepositoryImpl.
 */
fun Module.qualeBexArea() {
    factory<app.qualebex.api.QualeBexPresenter> { (view: CcView) -> QualeBexPresenter(view, QualeBexRepositoryImpl(get())) }
}
