/*
 * View contract that the upgrade card screen implements for its callbacks: card list, upgrade
 * result, card detail and errors, plus loading and empty states.
 */
package app.upgradecard.ui

import api.model.MasterDataModel
import app.card.response.DrareZaTncResponse
import app.card.response.UpgradeCardResponse

interface UpgradeCardView {
    fun showCardList(body: UpgradeCardResponse)
    fun showUpgradeResult(body: DrareZaTncResponse)
    fun showError(t: Throwable)
    fun showCardDetail(model: MasterDataModel)
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
}
