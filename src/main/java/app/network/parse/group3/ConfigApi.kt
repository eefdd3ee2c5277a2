/*
 * Declares three calls, each returning an RxJava Observable of a typed response: a lookup by
 * language code, customer details from a parameter map, and terms by language code.
 */
package app.network.parse.group3

import app.card.response.AcknowledgementResponse
import app.card.response.DrareZaTncResponse
import app.card.response.LookUpResponse
import io.reactivex.Observable

interface ConfigApi {
    fun getCardTypes(languageCode: String): Observable<LookUpResponse>

    fun getCustomerDetails(
        requestParam: HashMap<String, String>): Observable<AcknowledgementResponse>

    fun getTermsAndConditions(languageCode: String): Observable<DrareZaTncResponse>
}
