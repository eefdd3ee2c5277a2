/*
 * Implements the statement data source by forwarding each request to ApiClient with an endpoint
 * constant, the shared RealmHelper and the response class. The month and account fetches use
 * ApiClient.b, and the period fetch uses ApiClient.c, which also takes a request code.
 */
package app.valranex.repository

import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexMutationRespList
import valraNex.model.ValraNexReq
import valraNex.model.ValraNexRespList
import valraNex.model.GetValraNexReq
import valraNex.model.GetValraNexRespResult
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable

/**
 * The RealmHelper given here is passed unchanged to all three calls.
 */
class ValraNexRepositoryImpl(private val realmHelper: RealmHelper): ValraNexRepository {
    override fun fetchByMonth(req: ValraNexReq): Observable<ValraNexRespList> {
        // The Observable is returned as built, with no scheduler applied here.
        return ApiClient.b(
            path = URL.U1,
            realmHelper = realmHelper,
            responseType = ValraNexRespList::class.java,
            req = req
        )

    }

    override fun fetchByPeriod(req: GetValraNexReq): Observable<GetValraNexRespResult> {
        return ApiClient.c(
            path = URL.W1,
            realmHelper = realmHelper,
            reqCode = 90,
            responseType = GetValraNexRespResult::class.java,
            req = req
        )
    }

    override fun fetchByAccount(req: ValraNexMutationReq): Observable<ValraNexMutationRespList> {
        return ApiClient.b(
            path = URL.V1,
            realmHelper = realmHelper,
            responseType = ValraNexMutationRespList::class.java,
            req = req
        )
    }
}
