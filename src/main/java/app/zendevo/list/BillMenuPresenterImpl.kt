/*
 * Fetches a bill menu through the repository, moves results to the main scheduler, and hands them
 * to success and error consumers. Those consumers receive this presenter and its view.
 */
package app.zendevo.list

import app.zendevo.listeners.FavoriteListView
import app.zendevo.parse.BillMenuRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BillMenuPresenterImpl(
    @JvmField val view: FavoriteListView,
    private val repository: BillMenuRepository,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : BillMenuPresenter {

    override fun loadBillMenu(slug: String, type: String) {
        view.setLoading(true)
        disposable.add(
            repository.fetchBillMenu(slug, type)
                .observeOn(mainSchedulers)
                .subscribe(
                    VaListSuccessConsumer(this),
                    VaListErrorConsumer(this)
                )
        )
    }

    override fun clear() {
        // Once disposed, the composite also disposes anything added later, so calling loadBillMenu
        // after clear delivers nothing.
        disposable.dispose()
    }
}
