/*
 * Sends the four email verification calls as authenticated JSON POSTs and turns each reply into
 * its typed response. Every method builds a JSON body from its arguments plus the cid pref, and
 * the imei pref in most calls, both read at construction. It reads the session key afresh for the
 * Bearer header and posts through a new OkHttpClient with 30-second timeouts. The request runs on
 * the io scheduler, and the body is parsed into a Gson JsonObject and then mapped into the
 * response class, so both results and failures reach the subscriber as Observable events.
 */
package app.emailverification.repository

import app.emailverification.model.AuthPasscodeResponse
import app.emailverification.model.OtpResponse
import app.emailverification.model.ReOtpResponse
import app.emailverification.model.VerifyOtpResponse
import app.util3.AppHelper
import app.util3.RealmHelper
import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EmailVerificationRepositoryImpl(private val realmHelper: RealmHelper): EmailVerificationRepository{
    /**
     * This is read once when the repository is built, so a later change to this pref is not seen
     * by this instance. Every request body carries it.
     */
    private val cid = realmHelper.getPref("c318")
    /**
     * This is also read once, and it is sent in every body except the one from verifyPasscode.
     */
    private val imei = realmHelper.getPref("6d24")

    /**
     * The body holds only cid and the passcode, and both pass through AppHelper.filterInput.
     */
    override fun verifyPasscode(encryptedPasscode: String): Observable<AuthPasscodeResponse> {
        val jsonObject = JSONObject()
        // A failing put is recorded and swallowed, so the request still goes out with whatever
        // fields were added before the failure.
        try {
            jsonObject.put("c318", AppHelper.filterInput(cid, "string"))
            jsonObject.put("98bd", AppHelper.filterInput(encryptedPasscode, "string"))
        } catch (ae: Exception) {
            AppHelper.recordException(ae)
            ae.message
        }

        val url = URL.EMAIL_AUTH_PASSCODE
        // Unlike cid and imei, this is read on each call, so the Authorization header carries the
        // key stored when the method runs.
        val sessionKey: String = realmHelper.getPref("363a")
        // The logging interceptor is configured but not attached to the client
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Each request gets a fresh client with 30-second read, connect and write limits, and a
        // call that stalls past a limit reaches the subscriber as an error.
        val client = OkHttpClient().newBuilder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        // The chain only describes the request. subscribeOn puts the send on the io scheduler, and
        // the map runs on that thread to turn the JsonObject into AuthPasscodeResponse, so a body
        // that Gson cannot bind also arrives as onError.
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(client)
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, AuthPasscodeResponse::class.java) }
    }

    /**
     * This follows the verifyPasscode pattern, but the body also carries email, imei and
     * otpSession under the key d54b.
     */
    override fun resendOtp(otpSession: String, email: String): Observable<ReOtpResponse> {
        val jsonObject = JSONObject()
        try {
            // The email is put as given, without filterInput, unlike the other fields in this
            // body.
            jsonObject.put("email", email)
            jsonObject.put("c318", AppHelper.filterInput(cid, "string"))
            jsonObject.put("6d24", AppHelper.filterInput(imei, "string"))
            jsonObject.put("d54b", AppHelper.filterInput(otpSession, "string"))
        } catch (ae: Exception) {
            AppHelper.recordException(ae)
            ae.message
        }

        val url = URL.EMAIL_RESEND_OTP
        val sessionKey: String = realmHelper.getPref("363a")
        // The logging interceptor is configured but not attached to the client
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val client = OkHttpClient().newBuilder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        // The reply is mapped to ReOtpResponse, and the headers and client settings match
        // verifyPasscode.
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(client)
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, ReOtpResponse::class.java) }
    }

    /**
     * The caller supplies only the email, while nomorhp is read from prefs on each call and sent
     * as no_hp.
     */
    override fun requestOtp(email: String): Observable<OtpResponse> {
        val noHp = realmHelper.getPref("nomorhp")
        val jsonObject = JSONObject()
        try {
            jsonObject.put("c318", AppHelper.filterInput(cid, "string"))
            jsonObject.put("6d24", AppHelper.filterInput(imei, "string"))
            jsonObject.put("no_hp", AppHelper.filterInput(noHp, "string"))
            jsonObject.put("email", email)
        } catch (ae: Exception) {
            AppHelper.recordException(ae)
            ae.message
        }

        val url = URL.EMAIL_REQUEST_OTP
        val sessionKey: String = realmHelper.getPref("363a")
        // The logging interceptor is configured but not attached to the client
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val client = OkHttpClient().newBuilder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(client)
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, OtpResponse::class.java) }
    }

    /**
     * This sends the same fields as resendOtp plus emailOtp, which is filtered and sent under
     * email_otp.
     */
    override fun verifyOtp(otpSession: String, emailOtp: String, email: String): Observable<VerifyOtpResponse> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("c318", AppHelper.filterInput(cid, "string"))
            jsonObject.put("6d24", AppHelper.filterInput(imei, "string"))
            jsonObject.put("d54b", AppHelper.filterInput(otpSession, "string"))
            jsonObject.put("email_otp", AppHelper.filterInput(emailOtp, "string"))
            jsonObject.put("email", email)
        } catch (ae: Exception) {
            AppHelper.recordException(ae)
            ae.message
        }

        val url = URL.EMAIL_VERIFY_OTP
        val sessionKey: String = realmHelper.getPref("363a")
        // The logging interceptor is configured but not attached to the client
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val client = OkHttpClient().newBuilder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        // VerifyOtpResponse has Any as its payload type, so Gson fills the payload with generic
        // maps, lists or primitives rather than a model class.
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(client)
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, VerifyOtpResponse::class.java) }
    }
}
