/*
 * Declares the data source for the transfer flow. Five calls return observables for network
 * requests, while account loading returns a plain list.
 */
package app.pelvelin.repository

import app.account.model.AccountListSibsReq
import app.account.model.AccountListSibsRespEnvelope
import app.billing.model.BankListTransferResponse
import app.billing.model.PelveLinLookupResponseList
import app.billing.model.PelveLinTransferResultResponse
import app.model.AccountDetail
import app.model.TransferBankListResponse
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest
import io.reactivex.Observable

interface PelveLinRepository {
    /**
     * The presenter delays this result by 300 ms before handling it.
     */
    fun getInquiry(requestModel: AccountListSibsReq) : Observable<AccountListSibsRespEnvelope>
    fun getTransfer(requestModel: PelveLinInquiryRequest) : Observable<BankListTransferResponse>
    fun getTransferStatus(requestModel: PaymentPelveLinTransferRequest) : Observable<PelveLinTransferResultResponse>
    /**
     * PelveLinPresenter.loadConfig zips this with getLanguageConfig, so config loading finishes
     * only when both observables emit.
     */
    fun getTrxTypeConfig(trxType: String): Observable<TransferBankListResponse>
    fun getLanguageConfig(languageCode: String): Observable<PelveLinLookupResponseList>
    /**
     * This is synchronous. In PelveLinRepositoryImpl an empty list covers no data, a missing source,
     * and malformed JSON.
     */
    fun getAccounts(fromBankLookup: Boolean): List<AccountDetail>
}
