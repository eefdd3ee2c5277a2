/*
 * Starts payment calls through PaymentRepository and hands each reply or error to a consumer
 * object built with this presenter. Each call first puts the view into loading state, subscribes
 * to the repository's Observable, moves delivery to mainSchedulers and keeps the subscription in
 * the one shared CompositeDisposable. dispose therefore cancels every call still running and has
 * to come last.
 */
package app.kvision.payment.actions.pin

import app.kvision.payment.actions.KVisionPaymentView
import app.payment.kvision.model.DataPaymentRequest
import app.payment.repository.PaymentRepository
import org.json.JSONObject
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class PaymentPresenterImpl(
    private val kVisionRepository: PaymentRepository,
    private val kVisionView: KVisionPaymentView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : PaymentPresenter {
    /** The view, as the Java result consumers read it (presenter.view). */
    @JvmField val view: KVisionPaymentView = kVisionView


    override fun pay(paymentRequest: DataPaymentRequest) {
        kVisionView.setLoading(true)

        // Results and errors arrive on mainSchedulers, while completion and subscription events go
        // to empty callbacks and are ignored.
        disposable.add(kVisionRepository.submitPayment(paymentRequest)
            .observeOn(mainSchedulers)
            .subscribe(PinResultConsumer(this), LoadErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun payWithJson(jsonObject: JSONObject) {
        kVisionView.setLoading(true)

        // The JSON path needs its own consumers because its reply is a TopUpInquiryResponse, not a
        // PaymentResultResponse.
        disposable.add(kVisionRepository.submitPaymentJson(jsonObject)
            .observeOn(mainSchedulers)
            .subscribe(PaymentInquiryConsumer(this), SubmitErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    /**
     * Once disposed, the container disposes any subscription added later at once, so a pay after
     * this delivers nothing.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
