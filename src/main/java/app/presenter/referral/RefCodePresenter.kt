package app.presenter.referral

import app.parse.profile.ReferralService
import app.ui.callback.ResultCallback
import org.json.JSONObject
import p.c.h
import p.c.n.a

/**
 * Every request's consumers receive this presenter, so replies can reach refCodeProfileView.
 */
class RefCodePresenter(val refCodeProfileRepo: ReferralService,
                       val refCodeProfileView: ResultCallback,
                       val disposable: a = a(),
                       val mainSchedulers: h = p.c.m.b.a.a()) : RefCodeContract {

    /**
     * The caller's JSON goes unchanged to postRequest.
     */
    override fun loadRefCodeProfile(jsonObject: JSONObject) {
        disposable.b(refCodeProfileRepo.postRequest(jsonObject)
                .j(mainSchedulers)
                .k(ReferralItemConsumer(this),
                   ReferralFailureConsumer(this),
                   p.c.q.b.a.c,
                   p.c.q.b.a.d))
    }

    /**
     * Both consumers also receive referral, so the input string is available on success and on
     * failure.
     */
    override fun loadReferral(referral: String) {
        disposable.b(refCodeProfileRepo.createShortLink(referral)
                        .j(mainSchedulers)
                        .k(ReferralLinkConsumer(this, referral),
                           ReferralErrorConsumer(this, referral),
                           p.c.q.b.a.c,
                           p.c.q.b.a.d))
    }

    override fun clearSubscriptions() {
        disposable.f()
    }
}
