/*
 * Data source contract in which each fetch turns one request model into an Observable of its own
 * response type, which ValraNexPresenterImpl then consumes.
 */
package app.valranex.repository

import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexMutationRespList
import valraNex.model.ValraNexReq
import valraNex.model.ValraNexRespList
import valraNex.model.GetValraNexReq
import valraNex.model.GetValraNexRespResult
import io.reactivex.Observable

interface ValraNexRepository {
    fun fetchByMonth(req: ValraNexReq): Observable<ValraNexRespList>
    fun fetchByPeriod(req: GetValraNexReq): Observable<GetValraNexRespResult>
    fun fetchByAccount(req: ValraNexMutationReq): Observable<ValraNexMutationRespList>
}
