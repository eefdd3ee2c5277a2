/*
 * Turns each QRIS request into a call on the item data source and moves the reply onto the
 * main-thread scheduler. It then hands the reply to a success or failure handler built with this
 * presenter, and the handlers reach the screen through the @JvmField view. Each subscription joins
 * one CompositeDisposable. clearSubscriptions disposes that container, after which RxJava disposes
 * any newly added subscription at once, so the call belongs at the end of the screen's life.
 */
package app.account

import app.item.datasource.ItemDataSource
import app.qris.model.QrisCheckStatusReq
import app.qris.model.QrisInqReq
import app.qris.model.QrisPaymentReq
import app.qris.model.ValidateQrisPaymentReq
import app.qris.scanner.listeners.QrScanView
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * mainSchedulers defaults to the Android main thread and can be swapped through the constructor,
 * and every handler runs wherever it schedules.
 */
class RequestPresenter(val repository: ItemDataSource,
                       @JvmField val view: QrScanView,
                       val disposable: CompositeDisposable = CompositeDisposable(),
                       val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : RequestContract {

    /**
     * Every method here calls hideLoading before sending its request: on the QRIS screens hideLoading
     * puts the loading dialog up, and showLoading, which the reply handlers call, takes it down.
     * checkQrisStatus uses requestItemList.
     */
    override fun checkQrisStatus(requestParam: QrisCheckStatusReq) {
        view.hideLoading()
        // The four-argument subscribe fills onNext, onError, an empty completion action and an
        // empty onSubscribe consumer. Adding the result to disposable lets clearSubscriptions
        // cancel a reply still in flight.
        disposable.add(repository.requestItemList(requestParam)
                    .observeOn(mainSchedulers)
                    .subscribe(AccountStatusHandler(this), AccountStatusFailureHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun validateQrisPayment(requestParam: ValidateQrisPaymentReq) {
        view.hideLoading()
        disposable.add(repository.requestItemStatus(requestParam)
                    .observeOn(mainSchedulers)
                    .subscribe(PinResultHandler(this), AccountStatusErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun qrisInquiry(requestParam: QrisInqReq) {
        view.hideLoading()
        disposable.add(repository.requestItemDetail(requestParam)
                    .observeOn(mainSchedulers)
                    .subscribe(AccountBlockHandler(this), PinErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun qrisPayment(requestParam: QrisPaymentReq) {
        view.hideLoading()
        disposable.add(repository.requestItem(requestParam)
                    .observeOn(mainSchedulers)
                    .subscribe(LoginResponseHandler(this), PinFailureHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun clearSubscriptions() {
        disposable.dispose()
    }
}
