/*
 * Declares four product calls, each taking a language code, card number or parameter map and
 * returning an RxJava Observable of its own response type.
 */
package app.network.parse.group1

import app.card.response.DrareZaAccountDetailResponse
import app.card.response.DrareZaLookupResponse
import app.card.response.DrareZaTncResponse
import app.card.response.ObjectResponse
import io.reactivex.Observable

interface ProductApi {
    fun fetchCardProducts(languageCode: String): Observable<DrareZaLookupResponse>
    fun fetchCardDetail(cardNumber: String): Observable<DrareZaAccountDetailResponse>
    fun fetchCodeList(languageCode: String): Observable<DrareZaTncResponse>
    fun fetchLoanSimulation(requestParam: HashMap<String, String>): Observable<ObjectResponse>
}
