/*
 * Declares two reactive calls that each submit a caller-built deposit request model and return an
 * Observable of its response.
 */
package app.catalog

import app.deposito.model.DepositoValidatorRequest
import app.deposito.model.DepositoValidatorResponse
import app.deposito.model.MyTimeDepositRequest
import app.deposito.model.MyTimeDepositResponse

interface RequestApi {
    fun submitRequest(request: MyTimeDepositRequest): io.reactivex.Observable<MyTimeDepositResponse>
    fun submitQuery(request: DepositoValidatorRequest): io.reactivex.Observable<DepositoValidatorResponse>
}
