/*
 * Sends a referral profile request or a short-link request through the referral service. Each
 * reply goes, on the main-thread scheduler, to consumers built with this presenter. All
 * subscriptions share disposable. clearSubscriptions disposes it, so any request made afterwards
 * is disposed as soon as it is added.
 */
package app.presenter.referral

import app.parse.profile.ReferralService
import app.ui.callback.ResultCallback
import org.json.JSONObject
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class RefCodePresenter(val refCodeProfileRepo: ReferralService,
                       @JvmField val view: ResultCallback,
                       val disposable: CompositeDisposable = CompositeDisposable(),
                       val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : RefCodeContract {

    override fun loadRefCodeProfile(jsonObject: JSONObject) {
        // The JSON object is passed to postRequest unchanged.
        disposable.add(refCodeProfileRepo.postRequest(jsonObject)
                .observeOn(mainSchedulers)
                .subscribe(ReferralItemConsumer(this),
                   ReferralFailureConsumer(this),
                   io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                   io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun loadReferral(referral: String) {
        disposable.add(refCodeProfileRepo.createShortLink(referral)
                        .observeOn(mainSchedulers)
                        .subscribe(ReferralLinkConsumer(this, referral),
                           ReferralErrorConsumer(this, referral),
                           io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                           io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun clearSubscriptions() {
        disposable.dispose()
    }
}
