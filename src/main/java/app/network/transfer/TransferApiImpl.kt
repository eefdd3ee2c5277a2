/*
 * Implements TransferApi by forwarding the request, the constructor's RealmHelper and the envelope
 * class to ApiClient.request. The two methods differ only in endpoint, TRANSFER versus
 * TRANSFER_STATUS.
 */
package app.network.transfer

import app.account.model.AccountListSibsPagingReq
import app.account.model.AccountListSibsPagingRespEnvelope
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable

/**
 * Implementation of TransferApi using ApiClient
 */
class TransferApiImpl(private val realmHelper: RealmHelper): TransferApi {

    override fun requestTransfer(request: AccountListSibsPagingReq): Observable<AccountListSibsPagingRespEnvelope> {
        return ApiClient.request(URL.TRANSFER, realmHelper, AccountListSibsPagingRespEnvelope::class.java, request)
    }

    /**
     * Reuses the request type of requestTransfer, so one model instance can drive both calls.
     */
    override fun requestTransferStatus(request: AccountListSibsPagingReq): Observable<AccountListSibsPagingRespEnvelope> {
        return ApiClient.request(URL.TRANSFER_STATUS, realmHelper, AccountListSibsPagingRespEnvelope::class.java, request)
    }
}
