package app.dashboard2

import app.api.card.CardApi
import app.billing.statement.BillingSummaryView

/**
 * Default arguments are evaluated per construction, so each presenter gets its own container.
 */
class DashboardPresenter(private val view: BillingSummaryView,
                         private val repository: CardApi,
                         private val disposable: p.c.n.a = p.c.n.a(),
                         private val mainSchedulers : p.c.h = p.c.m.b.a.a()){

}
