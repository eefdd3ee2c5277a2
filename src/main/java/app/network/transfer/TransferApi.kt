/*
 * Declares the transfer call and its status check; both take the same paging request type and
 * return the same envelope type.
 */
package app.network.transfer

import app.account.model.AccountListSibsPagingReq
import app.account.model.AccountListSibsPagingRespEnvelope
import io.reactivex.Observable

interface TransferApi {
    fun requestTransfer(request: AccountListSibsPagingReq): Observable<AccountListSibsPagingRespEnvelope>
    fun requestTransferStatus(request: AccountListSibsPagingReq): Observable<AccountListSibsPagingRespEnvelope>
}
