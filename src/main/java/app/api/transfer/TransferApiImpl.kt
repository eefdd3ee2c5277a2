/*
 * Sends a key derived from a passcode for one card. The stored "nomorhp" preference is reversed
 * and the passcode is appended. The result is hashed to hex, and that hash, together with the same
 * preference, is passed to CryptoHelper.deriveHexKey. The passcode itself never goes into the
 * body. Instead, the key is padded with random characters and sent with the card number and the
 * stored "c318" value. The body is built as a Gson JsonObject, turned into text by JsonHelper,
 * reparsed as org.json and wrapped by AppHelper.globalReq. The decrypted reply is then parsed into
 * CardInfoResponse.
 */
package app.api.transfer

import app.card.model.CardInfoResponse
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.JsonHelper
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject
import java.security.SecureRandom

class TransferApiImpl(private val realmHelper: RealmHelper) : TransferApi {
    override fun submitPasscode(passcode: String, cardNumber: String): io.reactivex.Observable<CardInfoResponse> {
        val cryptoHelper = CryptoHelper()
        val phone = realmHelper.getPref("nomorhp")
        val sb = StringBuffer(phone)
        val reverse = sb.reverse().toString()
        // For example, phone "0812" reversed gives "2180", and with passcode "1234" the seed is
        // "21801234".
        val userSeed = "$reverse$passcode"
        val secretKeyHex = cryptoHelper.hashToHex(userSeed)
        val secretKeyHexStr = run {
            val deviceIdentifier = realmHelper.getPref("nomorhp")
            cryptoHelper.deriveHexKey(secretKeyHex, deviceIdentifier)
        }
        // The derived key is wrapped in 7 random characters before and 2 after
        val randList = "0123456789abcdefghijklmnopqrstuvwxyz"
        val random1 = SecureRandom()
        val sb1 = StringBuilder()
        repeat(7) {
            sb1.append(randList[random1.nextInt(randList.length)])
        }
        val random2 = SecureRandom()
        val sb2 = StringBuilder()
        repeat(2) {
            sb2.append(randList[random2.nextInt(randList.length)])
        }

        // Every padding character comes from the 36-character alphabet, so the derived key starts
        // at index 7 and encData is exactly 9 characters longer than secretKeyHexStr.
        val encData =  "${sb1}$secretKeyHexStr${sb2}"
        val jsonObject = JsonObject()
        jsonObject.addProperty("c318", realmHelper.getPref("c318"))
        jsonObject.addProperty("98bd", encData)
        // Unlike the other calls, no value in this body passes through AppHelper.filterInput.
        jsonObject.addProperty("card_number", cardNumber)
        val url = URL.cardPasscodeUrl
        val sessionKey = realmHelper.getPref("363a")
        val build =
            AppUtils
                .createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
        build.addHeaders("Host", "MBANKING")
        build.setPriority(Priority.HIGH)
        build.setOkHttpClient(AppHelper.okhttp())
        build.addHeaders("Authorization", "Bearer " + sessionKey)
        // Lazily creates the shared JsonHelper instance
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                // Checked again inside the lock so that two threads which both passed the outer
                // check do not each create an instance.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        // Converted to text and reparsed because AppHelper.globalReq takes an org.json JSONObject, not
        // a Gson JsonObject.
        val json = jsonHelper.toJson(jsonObject)

        build.addJSONObjectBody(AppHelper.globalReq(JSONObject(json)))
        return com.rx2androidnetworking.Rx2ANRequest(build)
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { Gson().fromJson(AppHelper.decryptResponse(it).toString(), CardInfoResponse::class.java) }
    }
}
