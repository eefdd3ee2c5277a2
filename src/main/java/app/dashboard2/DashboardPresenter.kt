/*
 * Holds a BillingSummaryView, a CardApi, a CompositeDisposable and a main-thread scheduler as
 * public properties, with defaults for the last two; it declares no methods.
 */
package app.dashboard2

import app.api.card.CardApi
import app.billing.statement.BillingSummaryView

class DashboardPresenter(val view: BillingSummaryView,
                         val repository: CardApi,
                         val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
                         val mainSchedulers : io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()){

}
