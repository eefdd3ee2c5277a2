package app.prepaid2

import app.banking.pln.view.actions.PlnPrepaidView
import app.parse.ads.PrepaidDataSource
import org.json.JSONObject
import p.c.h
import p.c.n.a

/**
 * Defaults for disposable and mainSchedulers are created per instance. Every request's handlers
 * receive this presenter.
 */
class PlnPresenter(val view: PlnPrepaidView,
                   val plnRepository: PrepaidDataSource,
                   val disposable: a = a(),
                   val mainSchedulers: h = p.c.m.b.a.a()) : PlnContract {

    /**
     * Takes no input: categories are requested without a body.
     */
    override fun loadPln() {
        disposable.b(plnRepository.getPrepaidCategories()
            .j(mainSchedulers)
            .k(PrepaidProductHandler(this), PrepaidRequestErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    /**
     * The caller's JSON is forwarded unchanged as the inquiry body.
     */
    override fun savePln(jsonObject: JSONObject) {
        disposable.b(plnRepository.postPrepaidInquiry(jsonObject)
            .j(mainSchedulers)
            .k(PrepaidInquiryHandler(this), PrepaidErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun clearSubscriptions() {
        disposable.f()
    }

}
