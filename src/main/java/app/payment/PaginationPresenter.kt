/*
 * Sends account paging requests to the transfer API and routes each reply, on the main-thread
 * scheduler, to payment handlers built with this presenter. addItem calls requestTransfer and
 * removeItem calls requestTransferStatus. Both subscriptions are added to the same disposable
 * container.
 */
package app.payment

import app.account.model.AccountListSibsPagingReq
import app.etb.callback.EtbResultListener
import app.network.transfer.TransferApi
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class PaginationPresenter(val paginationRepository: TransferApi,
                          val paginationView: EtbResultListener,
                          val disposable: CompositeDisposable = CompositeDisposable(),
                          val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : PaginationActions {

    /** [paginationView], as the result handlers read it. */
    @JvmField val view: EtbResultListener = paginationView


    override fun addItem(item: AccountListSibsPagingReq) {
        // The handlers get the presenter itself and read its view field. The empty action and
        // consumer fill the completion and onSubscribe slots.
        disposable.add(paginationRepository.requestTransfer(item)
            .observeOn(mainSchedulers)
            .subscribe(PaymentStatusHandler(this), PaymentErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun removeItem(item: AccountListSibsPagingReq) {
        disposable.add(paginationRepository.requestTransferStatus(item)
            .observeOn(mainSchedulers)
            .subscribe(PaymentResultHandler(this), PaymentFailureHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

}
