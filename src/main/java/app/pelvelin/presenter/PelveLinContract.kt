package app.pelvelin.presenter

import app.account.model.AccountListSibsReq
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest

interface PelveLinContract {
    fun transfer(requestModel: PelveLinInquiryRequest)
    fun inquire(requestParam: AccountListSibsReq)
    fun submitPayment(requestModel: PaymentPelveLinTransferRequest)
    fun loadConfig(languageCode: String, trxType: String)
    fun dispose()
    fun clearDisposables()
    /**
     * In PelveLinRepositoryImpl, true reads the pending response body unfiltered, and false reads
     * stored accounts filtered by debit flag.
     */
    fun loadAccounts(fromBankLookup: Boolean)
}
