/*
 * Drives the transfer screen by subscribing to repository observables and delivering their results
 * on the main-thread scheduler to handler objects built around this presenter. Every subscription
 * goes into one CompositeDisposable, so calls tied to the view's lifetime decide when pending
 * requests stop. Account loading is the one synchronous path: it reads the repository directly,
 * then picks either the empty state or the item list.
 */
package app.pelvelin.presenter

import app.account.model.AccountListSibsReq
import app.pelvelin.ui.PelveLinView
import app.pelvelin.repository.PelveLinRepository
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest
import app.util3.RealmHelper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class PelveLinPresenter( val repository: PelveLinRepository
                     , @JvmField val view: PelveLinView
                     , @JvmField val realmHelper: RealmHelper
                     , val disposable: CompositeDisposable = CompositeDisposable()
                     , val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : PelveLinContract {
    override fun inquire(requestParam: AccountListSibsReq) {
        disposable.add(
                repository.getInquiry(requestParam)
                        .delay(300,TimeUnit.MILLISECONDS)
                        .observeOn(mainSchedulers)
                        .subscribe(StatusCodeHandler(this), PlainErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    override fun transfer(requestModel: PelveLinInquiryRequest) {
        view.setLoading(true)
        disposable.add(repository.getTransfer(requestModel)
                .observeOn(mainSchedulers)
                .subscribe(InquiryHandler(this), InquiryErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    override fun submitPayment(requestModel: PaymentPelveLinTransferRequest) {
        view.setLoading(true)
        disposable.add(
                repository.getTransferStatus(requestModel)
                        .observeOn(mainSchedulers)
                        .subscribe(InquiryResultHandler(this), DismissErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    override fun loadConfig(languageCode: String, trxType: String) {
        val trxTypeConfig = repository.getTrxTypeConfig(trxType)
        val languageConfig = repository.getLanguageConfig(languageCode)
        // zip waits until both config requests have emitted and pairs their first values through
        // BankListZipper. It fails as soon as either request fails.
        val c318sixD24 = Observable.zip(trxTypeConfig, languageConfig, BankListZipper.INSTANCE)

        view.setLoading(true)
        disposable.add(c318sixD24
                .observeOn(mainSchedulers)
                .subscribe(ConfirmationResultHandler(this), LoadingErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }
    override fun dispose() {
        // clear disposes the current subscriptions but leaves the container usable, so later
        // requests can still be added.
        disposable.clear()
    }
    override fun clearDisposables() {
        // dispose closes the container for good, and any subscription added afterwards is disposed
        // at once, so this must be the last call.
        disposable.dispose()
    }
    override fun loadAccounts(fromBankLookup: Boolean) {
        val accounts = repository.getAccounts(fromBankLookup)

        // PelveLinRepositoryImpl returns an empty list on any parse failure, so a failure also ends
        // in the empty state.
        if (accounts.isNullOrEmpty()) view.showEmptyState() else view.showItems(accounts)
    }
}
