/*
 * Declares the referral operations: posting a JSON body for the referral profile, and building a
 * short dynamic link for a referral code.
 */
package app.parse.profile

import m.i.a.w.referral.ReferralCodeProfileResp
import com.google.firebase.dynamiclinks.ShortDynamicLink
import io.reactivex.Observable
import org.json.JSONObject

interface ReferralService {
    fun postRequest(requestBody: JSONObject): Observable<ReferralCodeProfileResp>
    fun createShortLink(referral: String): Observable<ShortDynamicLink>
}
