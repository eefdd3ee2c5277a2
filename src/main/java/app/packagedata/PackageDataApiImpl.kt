/*
 * Fetches prepaid data package providers and items by building its own authenticated JSON POST
 * instead of going through ApiClient. Both methods use the same constant category body, headers
 * and HTTP client, and both run the call on the io scheduler. They differ only in endpoint and in
 * the parser that maps the JSON reply: JournalEntryParser for providers and JournalParser for
 * items.
 */
package app.packagedata

import app.biller.model.BillerItemListResponse
import app.biller.model.ProviderItemList
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class PackageDataApiImpl(private val realmHelper: RealmHelper) : PackageDataApi {
    override fun fetchPackageData(): io.reactivex.Observable<ProviderItemList> {
        val billJson = JSONObject()

        // The body is constant, so a JSONException here is only recorded and does not stop the
        // request.
        try {
            billJson.put(
                    "category_slug",
                    "package-data")
            billJson.put("category_type", "prepaid")
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }

        val url = URL.PACKAGE_DATA_PROVIDERS
        // The bearer token is read from the preference stored under "363a" on each call, so every
        // request picks up the currently stored value.
        val sessionKey = realmHelper.getDecryptedPref("363a")
        val request = com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder(url)
        request.addHeaders("Content-Type", "application/json")
        request.addHeaders("Accept", "application/json")
        request.addHeaders("Host", "MBANKING")
        request.setPriority(Priority.HIGH)
        request.setOkHttpClient(AppHelper.createDefaultHttpClient())
        request.addHeaders("Authorization", "Bearer $sessionKey")
        return AppUtils.buildJsonRequest(billJson, request, JsonObject::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(JournalEntryParser.INSTANCE) as io.reactivex.Observable<ProviderItemList>
    }

    override fun fetchPackageDetails(isFixedPricePackage: Boolean): io.reactivex.Observable<BillerItemListResponse> {
        val billJson = JSONObject()

        try {
            billJson.put(
                    "category_slug",
                    "package-data")
            billJson.put("category_type", "prepaid")
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }

        // The flag only chooses the endpoint: true posts to PACKAGE_DATA_FIXED_PRICE_ITEMS and
        // false to PACKAGE_DATA_ITEMS, with an identical body either way.
        val url = if (isFixedPricePackage) URL.PACKAGE_DATA_FIXED_PRICE_ITEMS else URL.PACKAGE_DATA_ITEMS
        val sessionKey = realmHelper.getDecryptedPref("363a")
        val request = com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder(url)
        request.addHeaders("Content-Type", "application/json")
        request.addHeaders("Accept", "application/json")
        request.addHeaders("Host", "MBANKING")
        request.setPriority(Priority.HIGH)
        request.setOkHttpClient(AppHelper.createDefaultHttpClient())
        request.addHeaders("Authorization", "Bearer $sessionKey")
        // Unlike the provider call above, the reply here is mapped by JournalParser.INSTANCE into
        // a BillerItemListResponse.
        return AppUtils.buildJsonRequest(billJson, request, JsonObject::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(JournalParser.INSTANCE) as io.reactivex.Observable<BillerItemListResponse>
    }
}
