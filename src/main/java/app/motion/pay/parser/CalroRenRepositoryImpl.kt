/*
 * Sends four authenticated JSON POST requests with Rx2AndroidNetworking and turns each reply into
 * a typed response. Each method reads values from RealmHelper's decrypted preferences and builds a
 * JSONObject body, passing every value through AppHelper.filterInput. It posts that body with a
 * bearer token from the same store and parses the reply as a Gson JsonObject. A parser singleton
 * then maps the reply, and the result is cast to the declared type. The preference reads happen
 * when the method is called, not when the Flowable is subscribed.
 */
package app.motion.pay.parser

import app.util3.AppHelper
import app.util3.RealmHelper
import calroren.response.BalanceResponse
import calroren.response.OccupationListResponse
import calroren.response.RegistrationResponse
import calroren.response.UserDataResponse
import com.androidnetworking.common.Priority
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.elvera.mbanking.restfulapi.URL
import com.elvera.mbanking.view.calroren.model.CalroRenModel
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class CalroRenRepositoryImpl(private val realmHelper: RealmHelper) : CalroRenRepository {

    override fun fetchBalance(): Flowable<BalanceResponse> {
        // The value stored under c318 is sent here and by the other two customer calls. The phone
        // value goes out as no_hp.
        val customerKey = realmHelper.getDecryptedPref("c318")
        val phone = realmHelper.getDecryptedPref("nomorhp")
        val body = JSONObject()

        // A failure while filling the body is only recorded, and the request is still sent with
        // whatever fields were added before it.
        try {
            body.put("c318", AppHelper.filterInput(customerKey, "string"))
            body.put("no_hp", AppHelper.filterInput(phone, "string"))
        } catch (exception: Exception) {
            AppHelper.recordException(RuntimeException(exception.toString()))
        }

        val url = URL.r2
        // The token is read on every call, so a token replaced in the store is used by the next
        // request.
        val sessionKey = realmHelper.getDecryptedPref("363a")
        // subscribeOn(Schedulers.io()) moves the upstream work onto the io scheduler, so the
        // parser's map runs there too. The presenter's observeOn then moves results to the main
        // thread.
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.createDefaultHttpClient())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(body)
            .build()
            .getObjectFlowable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map(StatusResponseParser.INSTANCE) as Flowable<BalanceResponse>
    }

    override fun fetchOccupations(languageCode: String): Flowable<OccupationListResponse> {
        val body = JSONObject()
        try {
            // The language code is the only body field; no stored customer values are sent.
            body.put("language", AppHelper.filterInput(languageCode, "string"))
        } catch (exception: Exception) {
            AppHelper.recordException(RuntimeException(exception.toString()))
        }

        val url = URL.p2
        val sessionKey = realmHelper.getDecryptedPref("363a")
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.createDefaultHttpClient())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(body)
            .build()
            .getObjectFlowable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map(ListResponseParser.INSTANCE) as Flowable<OccupationListResponse>
    }

    override fun fetchUserData(): Flowable<UserDataResponse> {
        val customerKey = realmHelper.getDecryptedPref("c318")
        val body = JSONObject()
        try {
            // Unlike fetchBalance, only the c318 value is sent, without the phone.
            body.put("c318", AppHelper.filterInput(customerKey, "string"))
        } catch (exception: Exception) {
            AppHelper.recordException(RuntimeException(exception.toString()))
        }

        val url = URL.q2
        val sessionKey = realmHelper.getDecryptedPref("363a")
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.createDefaultHttpClient())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(body)
            .build()
            .getObjectFlowable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map(PayResponseParser.INSTANCE) as Flowable<UserDataResponse>
    }

    /**
     * Merges the model's exposed fields with four values filled in here, so callers don't set the
     * customer key, device id or account number on the model.
     */
    override fun submitRegistration(requestModel: CalroRenModel, accNumber: String): Flowable<RegistrationResponse> {
        val customerKey = realmHelper.getDecryptedPref("c318")
        val uuid = realmHelper.getDecryptedPref("6d24")

        // Only fields of CalroRenModel marked with @Expose are serialized into the body.
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        val json = gson.toJson(requestModel)
        // The Gson text is parsed back into a JSONObject so that keys can be added. put replaces
        // any exposed field already written under one of the four keys below.
        val body = JSONObject(json)
        try {
            // The same stored value goes out twice, as 6d24 and as device_id. An empty accNumber
            // from the presenter is still sent as no_rek.
            body.put("6d24", AppHelper.filterInput(uuid, "string"))
            body.put("c318", AppHelper.filterInput(customerKey, "string"))
            body.put("no_rek", AppHelper.filterInput(accNumber, "string"))
            body.put("device_id", AppHelper.filterInput(uuid, "string"))
        } catch (exception: Exception) {
            AppHelper.recordException(RuntimeException(exception.toString()))
        }

        val url = URL.s2
        val sessionKey = realmHelper.getDecryptedPref("363a")
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.createDefaultHttpClient())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(body)
            .build()
            .getObjectFlowable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map(DetailResponseParser.INSTANCE) as Flowable<RegistrationResponse>
    }
}
