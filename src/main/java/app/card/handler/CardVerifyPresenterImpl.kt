/*
 * Submits a passcode and card number through TransferApi and hands the reply, on mainSchedulers,
 * to DebitResultHandler or DebitErrorHandler, both built with this presenter. Detach disposes the
 * composite that tracks each such request.
 */
package app.card.handler

import app.api.transfer.TransferApi
import app.credit.CreditCardResultView
import app.util3.RealmHelper

class CardVerifyPresenterImpl(
    @JvmField val view: CreditCardResultView,
    @JvmField val realmHelper: RealmHelper,
    val repository: TransferApi,
    val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : CardVerifyPresenter {

    override fun verifyCard(passcode: String, cardNumber: String) {
        // Both strings go to submitPasscode in this order, passcode first, with no check here for
        // empty values.
        val subscription = repository.submitPasscode(passcode, cardNumber)
            .observeOn(mainSchedulers)
            .subscribe(DebitResultHandler(this), DebitErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun detach() {
        disposable.dispose()
    }
}
