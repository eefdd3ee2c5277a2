/*
 * Loads detail data through InquiryApi.fetchAccountDetail and delivers it on mainSchedulers. A
 * reply goes to TransferResultHandler and an error goes to TransferErrorHandler, and both receive
 * this presenter. clear empties the shared CompositeDisposable. handleIntent works separately: it
 * needs no request and calls the view directly on the thread it runs on.
 */
package app.transfer.handler

import android.content.Intent
import app.billpayment.ui.BillPaymentView
import app.remote.inquiry.InquiryApi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class DaldeRioPresenterImpl(
    private val daldeRioRepository: InquiryApi,
    @JvmField val view: BillPaymentView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
              private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : DaldeRioPresenter  {
    override fun loadDaldeRio(paramReq: JSONObject) {
        disposable.add(

            daldeRioRepository.fetchAccountDetail(paramReq)
                .observeOn(mainSchedulers)
                .subscribe(
                    TransferResultHandler(this),
                    TransferErrorHandler(this)
                )

        )
    }

    override fun clear() {
        disposable.clear()
    }

    /**
     * A missing extra becomes an empty string, so only an exact "CalroRen" value reaches the view
     * and anything else is ignored.
     */
    override fun handleIntent(intent: Intent) {
        val paymentType = intent.getStringExtra("virtual_account_type") ?: ""

            if(paymentType == "CalroRen")
            // Only this line depends on the if. The comparison is case-sensitive, so an extra that
            // differs only in letter case is ignored too.
            view.showMessage(paymentType)
    }
}
