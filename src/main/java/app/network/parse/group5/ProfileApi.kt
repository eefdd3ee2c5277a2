/*
 * Declares two calls returning RxJava Observables: terms by language code, and an update posted
 * from a parameter map.
 */
package app.network.parse.group5

import app.card.response.DrareZaTncResponse
import app.card.response.UpgradeCardResponse
import io.reactivex.Observable

interface ProfileApi {
    fun getTermsAndConditions(languageCode: String): Observable<DrareZaTncResponse>

    fun updateProfile(requestParam: HashMap<String, String>): Observable<UpgradeCardResponse>
}
