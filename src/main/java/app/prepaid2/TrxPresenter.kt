package app.prepaid2

import app.banking.pln.view.actions.PlnInquiryView
import app.parse.ads.PrepaidDataSource
import org.json.JSONObject
import p.c.h
import p.c.n.a

class TrxPresenter(val view: PlnInquiryView,
                   val plnRepository: PrepaidDataSource,
                   val disposable: a = a(),
                   val mainSchedulers: h = p.c.m.b.a.a()) : TrxContract {

    /**
     * The status check goes through postPrepaidPayment. For trxNumber "123" the body is
     * {"trx_no":"123"}, and an empty string is still sent as is.
     */
    override fun checkTrxStatus(trxNumber: String) {
        val body = JSONObject()
        body.put("trx_no", trxNumber)
        disposable.b(plnRepository.postPrepaidPayment(body)
            .j(mainSchedulers)
            .k(CheckStatusHandler(this), CheckStatusErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

}
