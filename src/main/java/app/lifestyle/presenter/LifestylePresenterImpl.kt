/*
 * Subscribes to the repository's lifestyle stream, delivers results on the main-thread scheduler
 * to subscriber objects built with this presenter, and keeps each subscription in a
 * CompositeDisposable.
 */
package app.lifestyle.presenter

import app.lifestyle.LifestyleView
import app.lifestyle.json.LifestyleRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class LifestylePresenterImpl(
        private val repository: LifestyleRepository,
        @JvmField val view: LifestyleView,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
): LifestylePresenter {

    /**
     * Each call adds a new subscription, and earlier ones are not cancelled here.
     */
    override fun fetchLifestyles(url: String) {
        disposable.add(
                repository.fetchLifestyles(url)
                        .observeOn(mainSchedulers)
                        .subscribe(LifestyleResultSubscriber(this), LifestyleErrorSubscriber(this))
        )
    }
    fun getView() = view
}
