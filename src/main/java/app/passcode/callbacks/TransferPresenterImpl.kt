/*
 * Runs the transfer screen's actions against TransferRepository. Each outcome goes to a consumer
 * object that receives this presenter and reaches the screen through the public view field. Every
 * request is observed on mainSchedulers, and its subscription stays in one CompositeDisposable
 * until it is cleared or disposed. The completion and subscribe hooks are RxJava's empty ones, so
 * only the success and error consumers do any work.
 */
package app.passcode.callbacks

import app.billing.model.PaymentTrfReq
import app.transfer.inquiry.InquiryTrxReq
import app.transfer.inquiry.TransferVARequestModel
import app.transfer.listener.TransferView
import m.i.a.e0.n1.repository.TransferRepository
import app.util3.AppHelper
import app.util3.RealmHelper

/**
 * Every action has the same shape. It hides loading (sendTransfer shows it, as its screen's
 * hooks also serve the schedule presenter), starts one repository call, and hands the
 * subscription to disposable.b.
 */
class TransferPresenterImpl(
    private val repository: TransferRepository,
    @JvmField val view: TransferView,
    @JvmField val realmHelper: RealmHelper,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : TransferPresenter {

    override fun inquireVa(vaNumber: String) {
        // hideLoading runs before the request starts (it shows the screen's loading dialog); each
        // consumer calls showLoading, which dismisses it.
        view.hideLoading()

        // If clearDisposables already ran, CompositeDisposable.add disposes the new subscription
        // at once. After that point each action still toggles loading, but its request is
        // cancelled straight away.
        disposable.add(
            repository.inquireVa(vaNumber)
                .observeOn(mainSchedulers)
                .subscribe(
                    ProfileLoadConsumer(this),
                    LoadErrorConsumer(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * Success goes to PinCheckConsumer and errors go to SubmitErrorConsumer. The interface's
     * loadTransfer reaches this same path.
     */
    override fun submitTransfer(requestModel: TransferVARequestModel) {
        view.hideLoading()

        disposable.add(
            repository.submitTransfer(requestModel)
                .observeOn(mainSchedulers)
                .subscribe(
                    PinCheckConsumer(this),
                    SubmitErrorConsumer(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * Takes no input; the repository builds the request body from stored preferences.
     */
    override fun loadVaList() {
        view.hideLoading()

        disposable.add(
            repository.loadVaList()
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResponseConsumer(this),
                    DataEmptyErrorConsumer(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * The id and passcode go to the repository unchanged. The result goes to
     * PasscodeResultConsumer and errors go to ActionErrorConsumer.
     */
    override fun confirmPasscode(id: Int, passcode: String) {
        view.hideLoading()

        disposable.add(
            repository.confirmPasscode(id, passcode)
                .observeOn(mainSchedulers)
                .subscribe(
                    PasscodeResultConsumer(this),
                    ActionErrorConsumer(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * The type string is passed through untouched and picks the endpoint in the repository. The
     * result goes to SubmitResponseConsumer and failures go to RefreshErrorConsumer.
     */
    override fun sendTransfer(req: PaymentTrfReq, type: String) {
        view.showLoading()

        disposable.add(
            repository.sendTransfer(req, type)
                .observeOn(mainSchedulers)
                .subscribe(
                    SubmitResponseConsumer(this),
                    RefreshErrorConsumer(this),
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
                    AccountLinkConsumer(this),
                    CancelErrorConsumer(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * clearDisposables ends the composite for good; dispose only drops the pending requests.
     */
    override fun clearDisposables() {
        disposable.dispose()
    }

    override fun dispose() {
        // clear disposes every held subscription, so in-flight requests are cancelled and their
        // consumers do not fire, but the composite stays open for the next action.
        disposable.clear()
    }
}
