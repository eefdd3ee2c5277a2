/*
 * Declares what a credit-limit view must display: progress, alerts, errors, prompts and notices,
 * the loaded card, master-data and lookup lists, and the acknowledgement result. It also declares
 * a form reset.
 */
package app.creditlimit.view

import app.model.CardInfo
import app.card.response.AcknowledgementResponse
import app.card.response.SelfServiceLookupResponseModel
import api.model.MasterDataModel

interface IncreaseCreditLimitView {
    fun showProgress()
    fun hideProgress()
    fun showAlert(msg: String)
    fun showError(error: Throwable)
    /**
     * The three lists arrive in one call, so the view receives cards, master data and lookup
     * entries together.
     */
    fun showCreditLimitData(cardInfoList: List<CardInfo>,
                 responseData: List<MasterDataModel>,
                 lookupList: List<SelfServiceLookupResponseModel>)
    fun showLimitData(data: AcknowledgementResponse)
    fun resetForm()
    fun showPromptMessage(msg: String)
    fun showNotice(msg: String)
}
