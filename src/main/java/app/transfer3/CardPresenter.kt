/*
 * Connects a payment view to account data. loadCards reads accounts synchronously, while addCard
 * and updateCard post JSON and reply through handlers on the main-thread scheduler. Both cleanup
 * methods only clear the container, so the presenter stays usable afterwards.
 */
package app.transfer3

import app.account.datasource.AccountDataSource
import app.ccpayment.form.PaymentListener
import org.json.JSONObject
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class CardPresenter(val paymentCCRepository: AccountDataSource,
                    @JvmField val view: PaymentListener,
                    val disposable: CompositeDisposable = CompositeDisposable(),
                    val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : CardContract {

    override fun loadCards() {
        // getAccounts runs on the caller's thread with no scheduler, and its result goes straight
        // to onAccountsLoaded.
        val response = paymentCCRepository.getAccounts()
        view.onAccountsLoaded(response)
    }

    override fun addCard(jsonObject: JSONObject) {
        disposable.add(paymentCCRepository.postAccountStatement(jsonObject)
                .observeOn(mainSchedulers)
                .subscribe(LinkedAccountHandler(this), TransferErrorCodeHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun updateCard(jsonObject: JSONObject) {
        disposable.add(paymentCCRepository.postAccountInquiry(jsonObject)
                .observeOn(mainSchedulers)
                .subscribe(TransferDetailHandler(this), TransferMessageHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun clearSubscriptions() {
        // clear, unlike dispose, cancels current requests but leaves the container open, so a
        // later addCard or updateCard still subscribes.
        disposable.clear()
    }

    override fun dispose() {
        disposable.clear()
    }

}
