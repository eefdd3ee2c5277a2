package app.etb.repository

import api.model.ListItemDataResponse
import app.etb.model.ClosedAccountRequest
import app.etb.model.ClosedAccountResponseList
import app.etb.model.EtbCreateRequest
import app.etb.model.EtbCreateResponseList
import app.etb.model.EtbLimitList
import app.etb.model.ETBTNCRequestModel
import app.etb.model.EtbTncResponse
import app.model.AccountDetail
import io.reactivex.Observable

/**
 * Every method except getAccounts goes to the API and returns an Observable. getAccounts reads
 * locally stored JSON synchronously and returns an empty list on failure.
 */
interface EtbAccountRepository {
    /**
     * Get account data by type from API
     */
    fun fetchAccountByType(param: String, type: String): Observable<ListItemDataResponse>

    /**
     * Transform account data into list
     * @return list of [[AccountDetail]]
     */
    fun getAccounts(): List<AccountDetail>

    /**
     * Submit requests to API and get the result.
     * @param requestModel for closed account requests
     */
    fun submitRequest(
        requestModel: ClosedAccountRequest
    ): Observable<ClosedAccountResponseList>

    /**
     * Submit EtbCreateRequest
     * @param model Model for Etb Creation Request
     */
    fun submitAccountRequest(model: EtbCreateRequest): Observable<EtbCreateResponseList>

    /**
     * Submit ETBTNCRequestModel
     * @param model Model for EtbTnc Request
     */
    fun submitTncRequest(
        model: ETBTNCRequestModel
    ): Observable<EtbTncResponse>

    /**
     * Get TNC list
     */
    fun fetchTnc(): Observable<EtbLimitList>
}
