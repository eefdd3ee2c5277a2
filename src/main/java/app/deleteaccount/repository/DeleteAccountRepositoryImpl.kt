/*
 * Implements the three deletion calls by passing ApiClient.request a per-path URL constant, the
 * injected RealmHelper, the response class and the request model, and returns its Observable
 * unchanged.
 */
package app.deleteaccount.repository

import app.deleteaccount.model.CheckStatusModel
import app.deleteaccount.model.DeleteRequestModel
import app.deleteaccount.model.GenericObjectResponse
import app.deleteaccount.model.TNCDeleteListResponse
import app.deleteaccount.model.TNCDeleteRequestModel
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable

/**
 * The RealmHelper is held only to be passed to every ApiClient.request call. This class reads
 * nothing from it itself.
 */
class DeleteAccountRepositoryImpl(
    private val realmHelper: RealmHelper
) : DeleteAccountRepository {
    override fun deleteByCustomer(model: DeleteRequestModel): Observable<GenericObjectResponse> {
        return ApiClient.request(URL.DELETE_BY_CUSTOMER, realmHelper, GenericObjectResponse::class.java, model)
    }

    override fun deleteByCard(model: CheckStatusModel): Observable<GenericObjectResponse> {
        return ApiClient.request(URL.DELETE_BY_CARD, realmHelper, GenericObjectResponse::class.java, model)
    }

    override fun deleteByDevice(model: TNCDeleteRequestModel): Observable<TNCDeleteListResponse> {
        return ApiClient.request(URL.DELETE_BY_DEVICE, realmHelper, TNCDeleteListResponse::class.java, model)
    }
}
