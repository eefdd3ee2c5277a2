/*
 * Forwards each time-deposit request model to a TransactionApi call, moves the reply onto
 * mainSchedulers and routes it to a success handler and an error handler created with this
 * presenter. The pairing is fixed per method: loadDetail uses fetchStatement, updateDetail uses
 * fetchSummary, cancelTimeDeposit uses fetchDetail and loadPlans uses fetchHistory. Every
 * subscription is tracked in one CompositeDisposable until detach.
 */
package app.account.transfer

import app.catalog.TransactionApi
import app.deposito.model.DepositoBreakInquiryRequest
import app.deposito.model.DepositoBreakRequest
import app.deposito.model.DepositoDetailRequest
import app.deposito.model.DepositoRolloverRequest
import app.deposit.ui.DepositoDetailView

class TimeDepositDetailPresenterImpl(
    val timeDepositDetailRepository: TransactionApi,
    @JvmField val view: DepositoDetailView,
    val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : TimeDepositDetailPresenter {

    override fun loadDetail(request: DepositoBreakRequest) {
        // No subscribeOn is applied, so the request runs on whatever scheduler the stream from
        // fetchStatement already uses; only the handlers are moved to mainSchedulers.
        val subscription = timeDepositDetailRepository.fetchStatement(request)
            .observeOn(mainSchedulers)
            .subscribe(PaymentStatusHandler(this), DepositErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun updateDetail(request: DepositoRolloverRequest) {
        val subscription = timeDepositDetailRepository.fetchSummary(request)
            .observeOn(mainSchedulers)
            .subscribe(TransferStatusHandler(this), DepositRetryHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun cancelTimeDeposit(request: DepositoDetailRequest) {
        val subscription = timeDepositDetailRepository.fetchDetail(request)
            .observeOn(mainSchedulers)
            .subscribe(DepositResultHandler(this), ReportErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun loadPlans(request: DepositoBreakInquiryRequest) {
        val subscription = timeDepositDetailRepository.fetchHistory(request)
            .observeOn(mainSchedulers)
            .subscribe(WithdrawResultHandler(this), ReportRetryHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun detach() {
        // A disposed CompositeDisposable also disposes anything added to it afterwards, so a load
        // or update called after detach is cancelled as soon as its subscription is added.
        disposable.dispose()
    }
}
