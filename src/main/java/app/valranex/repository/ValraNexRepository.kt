package app.valranex.repository

import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexMutationRespList
import valraNex.model.ValraNexReq
import valraNex.model.ValraNexRespList
import valraNex.model.GetValraNexReq
import valraNex.model.GetValraNexRespResult
import p.c.c

/**
 * Each method maps one request model to one response type, returned as a c that the presenter
 * passes through j and k.
 */
interface ValraNexRepository {
    fun fetchByMonth(req: ValraNexReq): c<ValraNexRespList>
    fun fetchByPeriod(req: GetValraNexReq): c<GetValraNexRespResult>
    fun fetchByAccount(req: ValraNexMutationReq): c<ValraNexMutationRespList>
}
