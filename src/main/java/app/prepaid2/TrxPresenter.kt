/*
 * Posts a transaction number to the prepaid payment endpoint. It hands the reply, on the
 * main-thread scheduler, to status handlers that hold this presenter.
 */
package app.prepaid2

import app.banking.pln.view.actions.PlnInquiryView
import app.parse.ads.PrepaidDataSource
import org.json.JSONObject
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class TrxPresenter(@JvmField val view: PlnInquiryView,
                   val plnRepository: PrepaidDataSource,
                   val disposable: CompositeDisposable = CompositeDisposable(),
                   val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : TrxContract {

    override fun checkTrxStatus(trxNumber: String?) {
        val body = JSONObject()
        // For "A123" the body becomes {"trx_no":"A123"}. org.json drops the key when the value is
        // null, which leaves {}.
        body.put("trx_no", trxNumber)
        disposable.add(plnRepository.postPrepaidPayment(body)
            .observeOn(mainSchedulers)
            .subscribe(CheckStatusHandler(this), CheckStatusErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

}
