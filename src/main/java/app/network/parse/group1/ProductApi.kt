package app.network.parse.group1

import app.card.response.DrareZaAccountDetailResponse
import app.card.response.DrareZaLookupResponse
import app.card.response.DrareZaTncResponse
import app.card.response.ObjectResponse
import p.c.c

/**
 * Each method builds one POST request and returns a c typed to that endpoint's response class.
 */
interface ProductApi {
    fun fetchCardProducts(languageCode: String): c<DrareZaLookupResponse>
    fun fetchCardDetail(cardNumber: String): c<DrareZaAccountDetailResponse>
    fun fetchCodeList(languageCode: String): c<DrareZaTncResponse>
    fun fetchLoanSimulation(requestParam: HashMap<String, String>): c<ObjectResponse>
}
