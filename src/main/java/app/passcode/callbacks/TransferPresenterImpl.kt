package app.passcode.callbacks

import app.billing.model.PaymentTrfReq
import app.transfer.inquiry.InquiryTrxReq
import app.transfer.inquiry.TransferVARequestModel
import app.transfer.listener.TransferView
import m.i.a.e0.n1.repository.TransferRepository
import app.util3.AppHelper
import app.util3.RealmHelper

/**
 * Every action has the same shape. It hides loading, starts one repository call, and hands the
 * subscription to disposable.b.
 */
class TransferPresenterImpl(
    private val repository: TransferRepository,
    private val view: TransferView,
    private val realmHelper: RealmHelper,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : TransferPresenter {

    override fun inquireVa(vaNumber: String) {
        // hideLoading runs before the request starts. Neither callback calls it, so nothing hides
        // loading when the result arrives.
        view.hideLoading()

        disposable.add(
            repository.inquireVa(vaNumber)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        // A successful VA inquiry is reported through onProfileLoaded.
                        view.onProfileLoaded(it)
                    },
                    {
                        // The raw throwable never reaches the view; only the text from
                        // AppHelper.getMessageError does.
                        view.loadProfileFailed(AppHelper.getMessageError(it))
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun submitTransfer(requestModel: TransferVARequestModel) {
        view.hideLoading()

        disposable.add(
            repository.submitTransfer(requestModel)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        view.onTransferSubmitted(it)
                    },
                    {
                        view.submitTransferFailed(AppHelper.getMessageError(it))
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun loadVaList() {
        view.hideLoading()

        disposable.add(
            repository.loadVaList()
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        view.onListLoaded(it)
                    },
                    {
                        view.loadListFailed(AppHelper.getMessageError(it))
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun confirmPasscode(id: Int, passcode: String) {
        view.hideLoading()

        disposable.add(
            repository.confirmPasscode(id, passcode)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        // A passcode failure goes to the general actionFailed callback.
                        view.onPasscodeResult(it)
                    },
                    {
                        view.actionFailed(AppHelper.getMessageError(it))
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun sendTransfer(req: PaymentTrfReq, type: String) {
        view.hideLoading()

        disposable.add(
            repository.sendTransfer(req, type)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        view.onSubmitResponse(it)
                    },
                    {
                        // A failed transfer is reported through refreshFailed.
                        view.refreshFailed(AppHelper.getMessageError(it))
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun saveItem(item: InquiryTrxReq) {
        view.hideLoading()

        disposable.add(
            repository.saveItem(item)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        // A saved item is reported through onAccountLinked and a failure through
                        // cancelFailed. Keep this pairing when changing TransferView.
                        view.onAccountLinked(it)
                    },
                    {
                        view.cancelFailed(AppHelper.getMessageError(it))
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * This calls disposable.f, while dispose calls disposable.d.
     */
    override fun clearDisposables() {
        disposable.dispose()
    }

    override fun dispose() {
        disposable.d()
    }
}
