/*
 * Defines the calls a presenter makes on an ETB account screen: toggling loading and pushing the
 * limit, purpose and account lists, the closed-account response, the terms confirmation and the
 * creation result, plus whatever ResponseListener declares.
 */
package app.etb.account

import app.etb.model.ClosedAccountResponse
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbLimit
import app.etb.model.EtbTncRespModel
import app.feature.listener.ResponseListener
import app.model.AccountDetail
import api.model.MasterDataModel

interface EtbView : ResponseListener {
    fun setLoading(show: Boolean)

    fun showLimit(limit: EtbLimit)

    fun showPurposes(purposes: List<AccountDetail>)

    fun showAccounts(accounts: List<MasterDataModel>)

    fun showResponse(response: ClosedAccountResponse)

    fun showConfirmation(model: EtbTncRespModel)

    fun showCreateResult(response: EtbCreateResponse, success: Boolean)
}
