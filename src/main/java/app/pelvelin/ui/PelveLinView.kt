/*
 * Screen contract for the PelveLin transfer flow, built on the shared response listener. Header,
 * filter and detail results may arrive null, while the account list is non-null and the items list
 * may hold null entries.
 */
package app.pelvelin.ui

import app.account.model.AccountListSibsResp
import app.model.AccountDetail
import app.billing.model.PaymentPelveLinTransferResult
import app.billing.model.PelveLinInquiryResponseResult
import app.pelvelin.model.PelveLinLookupWithBankList
import app.feature.listener.ResponseListener

interface PelveLinView : ResponseListener {

    fun showHeader(response: PaymentPelveLinTransferResult?)

    fun showFilter(lookup: PelveLinLookupWithBankList?)

    fun showDetail(response: PelveLinInquiryResponseResult?)

    fun showBankList(listAccount: AccountListSibsResp)

    fun showItems(accounts: List<AccountDetail?>)

    fun showEmptyState()

    fun setLoading(isLoading: Boolean)
}
