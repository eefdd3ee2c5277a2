/*
 * Runs two InquiryApi calls with the same JSON-parameter shape. loadBillerInquiry calls
 * fetchAccountSummary with the PinCheckHandler and PinFailureHandler pair. submitBillerPayment
 * calls fetchAccountStatement with the PinStatusHandler and PinErrorHandler pair. Replies arrive
 * on mainSchedulers, and every subscription joins one CompositeDisposable that clear empties while
 * leaving the presenter usable.
 */
package app.transfer.handler

import app.billpayment.ui.BillPaymentCallback
import app.remote.inquiry.InquiryApi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class BillerInquiryPresenterImpl(private val daldeRioRepository: InquiryApi,
                                 @JvmField val view: BillPaymentCallback,
                                 private val disposable: CompositeDisposable = CompositeDisposable(),
                                 private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) :
    BillerInquiryPresenter  {
    override fun loadBillerInquiry(paramReq: JSONObject) {
        disposable.add(

            daldeRioRepository.fetchAccountSummary(paramReq)
                .observeOn(mainSchedulers)
                .subscribe(
                    PinCheckHandler(this),
                    PinFailureHandler(this)
                )
        )
    }

    /**
     * The interface's default onBillerInquiry delegates here, so calls made under that name also
     * go to fetchAccountStatement and its handlers.
     */
    override fun submitBillerPayment(paramReq: JSONObject) {
        disposable.add(

            daldeRioRepository.fetchAccountStatement(paramReq)
                .observeOn(mainSchedulers)
                .subscribe(
                    PinStatusHandler(this),
                    PinErrorHandler(this)
                )
        )
    }


    override fun clear() {
        disposable.clear()
    }
}
