/*
 * Fetches a status from CardService and passes it, on mainSchedulers, to a consumer that holds
 * this presenter. clear cancels the fetch but keeps the presenter reusable.
 */
package app.installment2

import app.installment.history.InstallmentHistoryView
import app.net.card.CardService
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class KreditSummaryPresenter(
    @JvmField val view: InstallmentHistoryView,
    private val repository: CardService,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : KreditSummaryContract
{
    override fun loadKreditSummary() {
        disposable.add(repository.fetchStatus()
            .observeOn(mainSchedulers)
            .subscribe(InstallmentSubmitConsumer(this), { view.showLoadingError() }))
    }

    override fun clear() {
        disposable.clear()
    }

}
