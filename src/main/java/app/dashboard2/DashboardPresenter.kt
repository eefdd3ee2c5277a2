package app.dashboard2

import app.api.card.CardApi
import app.billing.statement.BillingSummaryView

/**
 * Default arguments are evaluated per construction, so each presenter gets its own container.
 */
class DashboardPresenter(private val view: BillingSummaryView,
                         private val repository: CardApi,
                         private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
                         private val mainSchedulers : io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()){

}
