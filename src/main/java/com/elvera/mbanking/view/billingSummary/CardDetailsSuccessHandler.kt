package com.elvera.mbanking.view.billingSummary

import app.cardinfo.KartuSayaResp
import app.dashboard2.DashboardPresenter
import io.reactivex.functions.Consumer

/**
 * Closes the loading dialog, then shows the card's monthly statements as tabs, the empty state
 * when there are none, or the reply's message when it failed.
 */
class CardDetailsSuccessHandler(private val presenter: DashboardPresenter) : Consumer<KartuSayaResp> {
    override fun accept(response: KartuSayaResp) {
        presenter.view.onRefresh()
        val statements = response.results?.statement_list
        when {
            !response.success -> presenter.view.onError(response.message.orEmpty())
            statements.isNullOrEmpty() -> presenter.view.onEmpty()
            else -> presenter.view.onItemsLoaded(statements)
        }
    }
}
