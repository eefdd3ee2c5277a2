/*
 * Defines result callbacks for ETB account-list paging; both the confirmed and failed outcomes
 * deliver an AccountListSibsPagingResp.
 */
package app.etb.callback

import app.account.model.AccountListSibsPagingResp
import app.feature.listener.ResponseListener

interface EtbResultListener : ResponseListener {
    fun onConfirmed(result: AccountListSibsPagingResp)
    fun onFailed(result: AccountListSibsPagingResp)
}
