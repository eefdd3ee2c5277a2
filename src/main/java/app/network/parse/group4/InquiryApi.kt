package app.network.parse.group4

import app.card.response.EvraVioResponse
import io.reactivex.Observable

interface InquiryApi {
    /**
     * Posts requestParam plus session fields and emits a EvraVioResponse.
     */
    fun submitInquiry(requestParam: HashMap<String, String>): Observable<EvraVioResponse>
}
