/*
 * Implements CardRepository by calling ApiClient.request with an endpoint from URL, the
 * RealmHelper, the value 30, the response class and an optional body. Summary and history build
 * JSON bodies from values read through realmHelper.getDecryptedPref, each put under the same key
 * it was read with. The other calls pass either null or the caller's request object unchanged.
 */
package app.history.repository

import app.info.InfoFeeLimitResponse
import app.info.KursTTResponse
import app.info.ProductInfoRequest
import app.info.ProductInfoResponse
import app.info.ProductMotionListResponse
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.RealmHelper
import billing.model.InterestRateRequest
import billing.model.NotifResponse
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONObject
import io.reactivex.Observable

class CardRepositoryImpl(private val realmHelper: RealmHelper) : CardRepository {

    override fun fetchSummary(): Observable<InfoFeeLimitResponse> {
        val storedValue = realmHelper.getDecryptedPref("6d24")
        val requestParam = JSONObject()
        // If put throws, the exception is recorded and the request is still sent with whatever
        // body was built so far.
        try {
            requestParam.put("6d24", storedValue)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
        return ApiClient.request<InfoFeeLimitResponse>(URL.INFO_FEE_LIMIT, realmHelper, 30, InfoFeeLimitResponse::class.java, requestParam)
    }

    override fun fetchCardList(): Observable<KursTTResponse> {
        // This call has no body, so null is passed in its place.
        return ApiClient.request<KursTTResponse>(URL.KURS_TT, realmHelper, 30, KursTTResponse::class.java, null)
    }

    override fun fetchDetail(req: ProductInfoRequest): Observable<ProductInfoResponse> {
        return ApiClient.request<ProductInfoResponse>(URL.PRODUCT_INFO, realmHelper, 30, ProductInfoResponse::class.java, req)
    }

    override fun fetchStatement(item: InterestRateRequest): Observable<NotifResponse> {
        return ApiClient.request<NotifResponse>(URL.INTEREST_RATE, realmHelper, 30, NotifResponse::class.java, item)
    }

    override fun fetchHistory(): Observable<ProductMotionListResponse> {
        val storedValue = realmHelper.getDecryptedPref("c318")
        val otherStoredValue = realmHelper.getDecryptedPref("6d24")
        val requestParam = JSONObject()
        // If the first put throws, the second is skipped, so the body can go out empty.
        try {
            requestParam.put("c318", storedValue)
            requestParam.put("6d24", otherStoredValue)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
        return ApiClient.request<ProductMotionListResponse>(URL.PRODUCT_MOTION_LIST, realmHelper, 30, ProductMotionListResponse::class.java, requestParam)
    }
}
