/*
 * Implements FavoriteApi by passing each call to ApiClient.request with a favorites endpoint, the
 * shared RealmHelper and the response class. The menu call sends no body, and add and update
 * forward the caller's model. The list and delete calls build a JSON body from a stored preference
 * value plus their string arguments.
 */
package app.favorite

import app.billing.model.FavoriteResponse
import bill.payment.model.BillMenuList
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import favorites.model.FavoriteAddRequestModel
import favorites.model.FavoriteAddResponse
import favorites.model.FavoriteDeleteResponse
import favorites.model.FavoriteUpdateRequestModel
import favorites.model.FavoriteUpdateResponse
import org.json.JSONObject

class FavoriteApiImpl(private val realmHelper: RealmHelper) : FavoriteApi {
    override fun fetchFavorites(): io.reactivex.Observable<BillMenuList> = ApiClient.request(
            URL.FAVORITE_MENU_LIST,
            realmHelper,
            BillMenuList::class.java,
            null)

    override fun addFavorite(favoriteRequest: FavoriteAddRequestModel): io.reactivex.Observable<FavoriteAddResponse> =  ApiClient.request(
            URL.FAVORITE_ADD,
            realmHelper,
            FavoriteAddResponse::class.java,
            favoriteRequest
    )

    override fun fetchFavoriteTypes(favoriteType: String): io.reactivex.Observable<FavoriteResponse> {
        // Reads the preference stored under "c318" and puts it in the body under the same key.
        // Because JSONObject.put with a null value removes the key, a missing preference yields a
        // body without that field.
        val prefValue: String? = realmHelper.getDecryptedPref("c318")
        val json = JSONObject()

        try {
            json.put("c318", prefValue)
            json.put("favorite_type", favoriteType)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.request(
                URL.FAVORITE_LIST,
                realmHelper,
                FavoriteResponse::class.java,
                json)
    }

    override fun updateFavorite(favoriteRequest: FavoriteUpdateRequestModel): io.reactivex.Observable<FavoriteUpdateResponse> =
            ApiClient.request(
                    URL.FAVORITE_UPDATE,
                    realmHelper,
                    FavoriteUpdateResponse::class.java,
                    favoriteRequest
            )

    override fun fetchBeneficiaryFavorites(favoriteType: String, categoryType: String, beneficiaryNum: String): io.reactivex.Observable<FavoriteDeleteResponse> {
        val json = JSONObject()
        val prefValue: String? = realmHelper.getDecryptedPref("c318")

        // Sends four fields: the "c318" preference, favorite_type, category_type and benef_no. Any
        // exception while building is only recorded, and the partial body is still posted to the
        // delete endpoint.
        try {
            json.put("c318", prefValue)
            json.put("favorite_type", favoriteType)
            json.put("category_type", categoryType)
            json.put("benef_no", beneficiaryNum)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.request(
                URL.FAVORITE_DELETE,
                realmHelper,
                FavoriteDeleteResponse::class.java,
                json)
    }
}
