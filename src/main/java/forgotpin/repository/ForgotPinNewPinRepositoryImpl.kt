/*
 * Transforms the typed PIN before posting it to the new-PIN endpoint. It hashes the reversed
 * stored nomorhp value plus the PIN, derives a hex key from that hash, pads the key with random
 * characters, and writes the result back into the request.
 */
package forgotpin.repository

import app.splash.response.ApiClient
import app.forgot.pin.request.ForgotPinInputNewPinRequest
import app.forgot.pin.request.ForgotPinNewPinResponse
import app.ui.callbacks.CryptoHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Random

class ForgotPinNewPinRepositoryImpl(private val realmHelper: RealmHelper): ForgotPinNewPinRepository {
    override fun submitNewPin(request: ForgotPinInputNewPinRequest): io.reactivex.Observable<ForgotPinNewPinResponse> {
        val pin = request.pin
        // Falls back to the entered PIN if the key derivation fails
        var finalPin = pin
        val cryptoHelper = CryptoHelper()

        try {
            // For example, a stored value 0812 and PIN 123456 are hashed as the string 2180123456.
            val hashedMPIN = cryptoHelper.hashToHex(StringBuffer(realmHelper.getDecryptedPref("nomorhp")).reverse().toString()+pin)
            // The same stored value is read again and passed as the second argument to the key
            // derivation.
            val keyPIN = cryptoHelper.deriveHexKey(hashedMPIN, realmHelper.getDecryptedPref("nomorhp"))

            // The derived key is wrapped in 7 random leading and 2 random trailing characters
            val charlist = StringBuilder()
            // Padding is drawn from these 36 digits and lowercase letters; dummy1 ends up holding
            // all seven.
            val chars = "0123456789abcdefghijklmnopqrstuvwxyz"
            val rnd1 = Random()
            val sb1 = StringBuilder()
            var dummy1 = ""
            for (i in 0 until 7) {
                sb1.append(chars[rnd1.nextInt(chars.length)])
                dummy1 = sb1.toString()
            }
            charlist.append(dummy1).append(keyPIN)
            val rnd = Random()
            val sb = StringBuilder()
            var dummy = ""
            for (i in 0..1) {
                sb.append(chars[rnd.nextInt(chars.length)])
                dummy = sb.toString()
            }
            // The result is always the key length plus nine, e.g. a 64-character key gives a
            // 73-character PIN field.
            finalPin = charlist.append(dummy).toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        }

        // This mutates the caller's request, so its pin no longer holds the typed value
        // afterwards.
        request.pin = finalPin
        return ApiClient.execute(URL.FORGOT_PIN_NEW_PIN, realmHelper, ForgotPinNewPinResponse::class.java, request)
    }

}
