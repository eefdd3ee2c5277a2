/*
 * Runs a two-step exchange through AccountApi. submitTransfer calls verifyAccount and passes the
 * request to its result consumer, and confirmTransfer calls verifyCard. Each step has its own
 * error consumer, and responses are observed on the injected scheduler. Both subscriptions live in
 * one CompositeDisposable.
 */
package app.transfer2

import app.torlevia.TorleViaMessageView
import app.api.account.AccountApi
import app.creditcard.CcActivateValidationRequest
import app.creditcard.CcValidationOtpRequest
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class TransferPresenter(
        val view: TorleViaMessageView,
        private val repository: AccountApi,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : TransferContract {

    override fun submitTransfer(request: CcActivateValidationRequest) {
        disposable.add(repository.verifyAccount(request)
                .observeOn(mainSchedulers)
                .subscribe(SubmitTransferResultConsumer(this, request),
                        SubmitTransferErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun confirmTransfer(request: CcValidationOtpRequest) {
        disposable.add(repository.verifyCard(request)
                .observeOn(mainSchedulers)
                .subscribe(ConfirmTransferResultConsumer(this),
                        ConfirmTransferErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }
    /**
     * clear() disposes running requests but keeps the container usable, so later submitTransfer or
     * confirmTransfer calls still deliver. dispose() instead makes every later request be disposed
     * as soon as it is added.
     */
    override fun cancel() = disposable.clear()
    override fun dispose() = disposable.dispose()
}
