package app.ralnefen.presenter

import app.ralnefen.repository.RalnefenRepository
import app.ralnefen.view.RalnefenView
import app.util3.AppHelper
import p.c.h
import p.c.n.a

/**
 * Each loadBills call adds a new subscription; earlier ones are not cancelled here.
 */
class RalnefenPresenter(private val ralneFenView: RalnefenView,
                      private val ralnefenRepository: RalnefenRepository,
                      private val compositeDisposable: a = a(),
                      private val mainSchedulers: h = p.c.m.b.a.a()): Presenter {

    override fun loadBills() {
        compositeDisposable.b(ralnefenRepository.getBills()
                .j(mainSchedulers)
                .k(SourceAccountConsumer(this), AppHelper::recordException, p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun clear() {
        compositeDisposable.d()
    }

    override fun dispose() {
        compositeDisposable.f()
    }
}
