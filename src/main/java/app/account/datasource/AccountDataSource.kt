/*
 * Declares the account calls: an inquiry and a statement request, each posting a JSON payload and
 * emitting a parsed response, plus a synchronous list of stored accounts.
 */
package app.account.datasource

import app.model.AccountDetail
import m.i.a.w.payment.PaymentCCResponseGetData
import m.i.a.w.payment.PaymentCCResponseInq
import io.reactivex.Observable
import org.json.JSONObject

interface AccountDataSource {
    fun postAccountInquiry(payloadAccountDetail: JSONObject): Observable<PaymentCCResponseGetData>
    fun getAccounts(): List<AccountDetail>
    fun postAccountStatement(payloadAccountDetail: JSONObject): Observable<PaymentCCResponseInq>
}
