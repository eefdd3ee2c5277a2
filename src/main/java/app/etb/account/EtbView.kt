package app.etb.account

import app.etb.model.ETBCreateClosedAccountResponseModel
import app.etb.model.ETBCreateResp
import app.etb.model.ETBLimit
import app.etb.model.EtbTncRespModel
import app.feature.listener.ResponseListener
import app.model.AccountDetail
import api.model.MasterDataModel

/**
 * Screen contract for the ETB form, which also gets the shared response callbacks.
 */
interface EtbView : ResponseListener {
    fun setLoading(show: Boolean)

    fun showLimit(limit: ETBLimit)

    fun showPurposes(purposes: List<AccountDetail>)

    fun showAccounts(accounts: List<MasterDataModel>)

    fun showResponse(response: ETBCreateClosedAccountResponseModel)

    fun showConfirmation(model: EtbTncRespModel)

    /**
     * success tells which outcome this response describes, since both outcomes use one model type.
     */
    fun showCreateResult(response: ETBCreateResp, success: Boolean)
}
