/*
 * Sends fee and inquiry requests through FeeInquiryApi and routes each result or error to its own
 * pair of consumers, observed on the injected scheduler. Both calls show progress before
 * subscribing. Every subscription is held in one CompositeDisposable, which dispose() ends.
 */
package app.bills

import app.network.parse.misc.FeeInquiryApi
import transfermethod.ui.TransferMethodView
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import org.json.JSONObject

class BillPresenter(
        private val repository: FeeInquiryApi,
        internal val view: TransferMethodView,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : BillContract {

    /**
     * Not part of BillContract, so callers need the concrete type. This presenter itself never
     * hides the progress it shows.
     */
    fun loadBills() {
        view.showProgress()
        disposable.add(repository.fetchFee()
                .observeOn(mainSchedulers)
                .subscribe(BillsResultConsumer(this),
                        BillsErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun payBill(requestParam: JSONObject, method: String) {
        view.showProgress()
        disposable.add(repository.postInquiry(requestParam, method)
                .observeOn(mainSchedulers)
                .subscribe(BillPayResultConsumer(this),
                        BillPayErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun dispose() = disposable.dispose()
}
