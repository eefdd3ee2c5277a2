/*
 * Looks up a card number through CardApi and hands the result to consumer objects built around
 * this presenter, which reach the view through its view field.
 */
package app.card3

import app.card.CardApi
import app.estatement.EStatementCCView
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CardPresenterImpl(
        private val repository: CardApi,
        @JvmField internal val view: EStatementCCView,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : CardPresenter {

    override fun checkCardNumber(cardNumber: String) {
        // The view is set to its empty state on the calling thread before the lookup starts.
        view.showEmptyState()
        disposable.add(repository.fetchCardInfo(cardNumber)
                .observeOn(mainSchedulers)
                .subscribe(BillMenuSuccessConsumer(this), BillMenuErrorConsumer(this)))
    }


    override fun dispose() {
        disposable.dispose()
    }
}
