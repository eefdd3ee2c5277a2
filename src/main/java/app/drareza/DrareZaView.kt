/*
 * Callbacks the form screen implements to receive loading changes, field errors, failures, an
 * empty state, card and account details, and the initial card, lookup and fee lists.
 */
package app.drareza

import app.card.response.DrareZaAccountDetailResponse
import app.card.response.DrareZaAccountDetailResponseModel
import app.card.response.ObjectResponse
import app.card.response.SelfServiceLookupResponseModel
import app.model.CardInfo
import api.model.MasterDataModel

interface DrareZaView {
    fun hideLoading()

    fun showAmountError(message: String)

    fun showCardDetail(data: ObjectResponse)

    fun showFeeInfo(
        data: DrareZaAccountDetailResponseModel,
        interest: String,
    )

    fun showInterestRate(message: String)

    fun showLoading()

    fun showTenureError(message: String)

    fun showCashAdvanceInfo(data: DrareZaAccountDetailResponse)

    fun showError(t: Throwable)

    fun showEmptyState()

    /**
     * Hands over card tokens, lookup entries and fee data together in one call.
     */
    fun showDrareZaData(
        cardTokenData: List<CardInfo>,
        lookupData: List<SelfServiceLookupResponseModel>,
        feeData: List<MasterDataModel>,
    )
}
