/*
 * Provides the referral network calls. postRequest sends an authenticated JSON POST built like the
 * scheduled-transfer calls and parses the reply with a new Gson instance. createShortLink asks
 * Firebase Dynamic Links for a short link that carries the referral code, with Android and iOS
 * parameters supplied by the two block objects. The resulting Task is adapted into a Single,
 * subscribed on the io scheduler and exposed as an Observable.
 */
package app.parse.profile

import android.net.Uri
import m.i.a.w.referral.ReferralCodeProfileResp
import app.util3.RealmHelper
import app.util3.AppHelper
import com.androidnetworking.common.Priority
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class ReferralServiceImpl(val realmHelper: RealmHelper) : ReferralService {

    override fun postRequest(requestBody: JSONObject): Observable<ReferralCodeProfileResp> {
        val url = URL.REFERRAL_PROFILE
        // "363a" is the session key preference
        val sessionKey = realmHelper.getPref("363a")

        val iRestApiCall = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")

        iRestApiCall.addHeaders("Host", "MBANKING")
        iRestApiCall.setPriority(Priority.HIGH)
        iRestApiCall.setOkHttpClient(AppHelper.okhttp())
        iRestApiCall.addHeaders("Authorization", "Bearer $sessionKey")
        iRestApiCall.addJSONObjectBody(requestBody)
        return iRestApiCall.build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, ReferralCodeProfileResp::class.java) }
    }

    override fun createShortLink(referral: String): Observable<ShortDynamicLink> {
        // shortLinkAsync builds and starts the Task here, when createShortLink is called, not when
        // the returned Observable is subscribed.
        val shortLinkTask = FirebaseDynamicLinks.getInstance().shortLinkAsync {
            setLink(Uri.parse("https://referral.example/?ref=${referral}"))
            setDomainUriPrefix("https://links.example")
            // AndroidParametersBlock leaves the Android builder unchanged, so only the package
            // name is set for Android.
            androidParameters("com.example.app", AndroidParametersBlock)
            // IosParametersBlock sets the App Store ID in addition to this bundle ID.
            iosParameters("com.example.app.ios", IosParametersBlock)
        }

        val block = p.a.a.a.e(shortLinkTask)
        // A finished task is read right away; otherwise the single waits for it to complete.
        val single: Single<ShortDynamicLink> = if (shortLinkTask.isComplete) {
            Single.fromCallable(p.a.a.a.d_2(p.a.a.a.b(shortLinkTask)))
        } else {
            Single.create(p.a.a.a.c(block))
        }

        // toObservable emits the single short link and then completes, or it forwards the Task's
        // failure as onError.
        return single.subscribeOn(Schedulers.io()).toObservable()
    }
}
