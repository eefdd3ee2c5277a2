package com.elvera.mbanking.view.billingSummary

import app.dashboard2.DashboardPresenter
import app.util3.AppHelper
import io.reactivex.functions.Consumer

/**
 * Closes the loading dialog and shows the failure of the statement request.
 */
class CardDetailsErrorHandler(private val presenter: DashboardPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view.onRefresh()
        presenter.view.onError(AppHelper.getMessageError(error))
    }
}
