/*
 * Declares five card and installment network calls, each returning an RxJava Observable of a typed
 * response; four take a request model, while submitRawRequest takes a prebuilt JSONObject.
 */
package app.net.card

import app.installment.InstallmentEligiblePlanListResponse
import app.installment.InstallmentEligiblePlanRequest
import app.installment.InstallmentHistoryResponse
import app.installment.InstallmentInquiryRequest
import app.installment.InstallmentInquiryResponse
import app.installment.InstallmentTransactionRequest
import app.installment.InstallmentTransactionResponse
import app.installment.VoidResponse

import io.reactivex.Observable

import org.json.JSONObject

interface CardService {
    fun postCardPayment(request: InstallmentInquiryRequest): Observable<InstallmentInquiryResponse>

    fun checkCardBalance(request: InstallmentTransactionRequest): Observable<InstallmentTransactionResponse>

    /**
     * Posts the given JSON object as the request body without further processing.
     */
    fun submitRawRequest(obj: JSONObject): Observable<VoidResponse>

    fun submitTransaction(request: InstallmentEligiblePlanRequest): Observable<InstallmentEligiblePlanListResponse>

    /**
     * Takes no parameters, so an implementation must build any request body from its own state.
     */
    fun fetchStatus(): Observable<InstallmentHistoryResponse>
}
