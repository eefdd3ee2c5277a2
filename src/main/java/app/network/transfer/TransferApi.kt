package app.network.transfer

import app.account.model.AccountListSibsPagingReq
import app.account.model.AccountListSibsPagingRespEnvelope
import p.c.c

/**
 * Both calls share request and response types, so mixing them up still compiles.
 */
interface TransferApi {
    fun requestTransfer(request: AccountListSibsPagingReq): c<AccountListSibsPagingRespEnvelope>
    fun requestTransferStatus(request: AccountListSibsPagingReq): c<AccountListSibsPagingRespEnvelope>
}
