/*
 * Implements RequestApi by forwarding each caller-built model, unchanged, to
 * ApiClient.requestWithTimeout. Each call passes its own endpoint, the shared RealmHelper, a
 * timeout argument of 30 and the class to parse the reply into. No body is built here, so the
 * model's contents are exactly what gets sent.
 */
package app.catalog

import app.deposito.model.DepositoValidatorRequest
import app.deposito.model.DepositoValidatorResponse
import app.deposito.model.MyTimeDepositRequest
import app.deposito.model.MyTimeDepositResponse
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL

class RequestApiImpl(private val realmHelper: RealmHelper) : RequestApi {
    override fun submitRequest(request: MyTimeDepositRequest): io.reactivex.Observable<MyTimeDepositResponse> =
            ApiClient.requestWithTimeout(
                    URL.MY_TIME_DEPOSIT,
                    realmHelper,
                    30,
                    MyTimeDepositResponse::class.java,
                    request)

    override fun submitQuery(request: DepositoValidatorRequest): io.reactivex.Observable<DepositoValidatorResponse> =
            ApiClient.requestWithTimeout(
                    URL.DEPOSITO_VALIDATOR,
                    realmHelper,
                    30,
                    DepositoValidatorResponse::class.java,
                    request)
}
