/*
 * Implements TransactionApi over ApiClient, sending each caller's request model to its deposit
 * endpoint with the shared RealmHelper. Three calls use ApiClient.request, and the break call uses
 * requestWithTimeout with a timeout argument of 125. Only the detail call changes its input before
 * sending it.
 */
package app.catalog

import app.deposito.model.DepositoBreakInquiryRequest
import app.deposito.model.DepositoBreakInquiryResponse
import app.deposito.model.DepositoBreakRequest
import app.deposito.model.DepositoBreakResponse
import app.deposito.model.DepositoConfirmationResponse
import app.deposito.model.DepositoDetailRequest
import app.deposito.model.DepositoRolloverRequest
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL

class TransactionApiImpl(private val realmHelper: RealmHelper) : TransactionApi {
    /**
     * Uses ApiClient.request, which takes no timeout argument, unlike the break call below.
     */
    override fun fetchHistory(request: DepositoBreakInquiryRequest): io.reactivex.Observable<DepositoBreakInquiryResponse> =
            ApiClient.request(
                    URL.DEPOSITO_BREAK_INQUIRY,
                    realmHelper,
                    DepositoBreakInquiryResponse::class.java,
                    request)

    override fun fetchStatement(request: DepositoBreakRequest): io.reactivex.Observable<DepositoBreakResponse> =
            ApiClient.requestWithTimeout(
                    URL.DEPOSITO_BREAK,
                    realmHelper,
                    125,
                    DepositoBreakResponse::class.java,
                    request)

    override fun fetchSummary(request: DepositoRolloverRequest): io.reactivex.Observable<DepositoConfirmationResponse> =
            ApiClient.request(
                    URL.DEPOSITO_ROLLOVER,
                    realmHelper,
                    DepositoConfirmationResponse::class.java,
                    request)

    override fun fetchDetail(request: DepositoDetailRequest): io.reactivex.Observable<DepositoConfirmationResponse> {
        // Rewrites createdDate on the caller's own object from DateFormats.compactDate to
        // DateFormats.isoDateAlt3 before sending it. After this call, the caller's model therefore
        // holds the converted value.
        request.createdDate = AppHelper.reformatDate(request.createdDate, DateFormats.compactDate, DateFormats.isoDateAlt3)

        return ApiClient.request(
                URL.DEPOSITO_DETAIL,
                realmHelper,
                DepositoConfirmationResponse::class.java,
                request)
    }
}
