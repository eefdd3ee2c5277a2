/*
 * Asks the repository for bills and delivers each emitted list, by default on the Android main
 * thread, to a SourceAccountConsumer built around this presenter. Every subscription goes into one
 * CompositeDisposable. clear() cancels them and still accepts later loadBills calls. dispose()
 * cancels them and also makes the container dispose anything added afterward.
 */
package app.ralnefen.presenter

import app.ralnefen.repository.RalnefenRepository
import app.ralnefen.view.RalnefenView
import app.util3.AppHelper
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class RalnefenPresenter(@JvmField val view: RalnefenView,
                      private val ralnefenRepository: RalnefenRepository,
                      private val compositeDisposable: CompositeDisposable = CompositeDisposable(),
                      private val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()): Presenter {

    override fun loadBills() {
        compositeDisposable.add(ralnefenRepository.getBills()
                .observeOn(mainSchedulers)
                .subscribe(SourceAccountConsumer(this), AppHelper::recordException, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun clear() {
        compositeDisposable.clear()
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }
}
