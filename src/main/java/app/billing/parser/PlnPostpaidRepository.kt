package app.billing.parser

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse
import dalderio.pay.model.DalderioPayResponse
import org.json.JSONObject

/**
 * Implementations choose the endpoint and parsing; callers pass only JSON params.
 */
interface PlnPostpaidRepository {
    fun requestHistory(params: JSONObject) : p.c.c<DalderioPayResponse>
    fun requestBill(params: JSONObject) : p.c.c<ResultsInquiryResponse>
}
