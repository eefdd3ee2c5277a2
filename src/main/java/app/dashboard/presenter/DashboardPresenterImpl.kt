/*
 * Runs each dashboard request as an RxJava stream from the remote API and switches results to the
 * main scheduler. Each stream is then handed to a paired success and error consumer built with
 * this presenter. Every subscription goes into one CompositeDisposable: clear cancels work in
 * flight and keeps it reusable, while dispose also disposes anything added later at once. The
 * scheduler and disposable are constructor parameters with defaults. The view and realmHelper are
 * exposed as plain Java fields.
 */
package app.dashboard.presenter

import app.account.model.AccountListSibsReq
import app.account.model.MiniHistoryReq
import app.account.model.PromoListReq
import app.billpayment.json.RemoteApi
import app.dashboard.DashboardView
import app.util3.RealmHelper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class DashboardPresenterImpl(
    private val repository: RemoteApi,
    @JvmField val view: DashboardView,
    @JvmField val realmHelper: RealmHelper,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
): DashboardPresenter {

    override fun fetchTransactions(requestParam: MiniHistoryReq) {
        view.hideLoading()

        disposable.add(repository.submitVoucher(requestParam)
            .observeOn(mainSchedulers)
            .subscribe(AccountConsumer(this), DismissErrorConsumer(this))
        )
    }

    override fun fetchStatement(requestParam: PromoListReq) {
        view.hideLoading()

        with(disposable) {
            add(repository.fetchHistory(requestParam)
                .observeOn(mainSchedulers)
                .subscribe(AccountDetailConsumer(this@DashboardPresenterImpl),
                    LogErrorConsumer(this@DashboardPresenterImpl))
            )
        }
    }

    override fun fetchAccountInfo(requestParam: AccountListSibsReq) {
        view.hideLoading()

        with(disposable) {
            add(repository.fetchVoucherStatus(requestParam)
                .observeOn(mainSchedulers)
                .subscribe(FinishActivityConsumer(this@DashboardPresenterImpl),
                    FinishErrorConsumer(this@DashboardPresenterImpl))
            )
        }
    }

    override fun fetchCombinedData(requestParam: AccountListSibsReq) {
        val accountDetail = repository.fetchVoucherDetail(requestParam)
        val accountList = repository.fetchVoucherList(requestParam)
        // zip pairs the nth detail with the nth list item, so nothing is emitted until both
        // sources produce. An error from either source ends the stream in ShowLoadErrorConsumer.
        val combined = Observable.zip(accountDetail, accountList, SavingsListCombiner.INSTANCE)

        with(disposable) {
            // Successful results arrive 300 ms late on RxJava's computation scheduler, so
            // observeOn must follow the delay; errors are not delayed.
            add(combined
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(mainSchedulers)
                .subscribe(SavingsSummaryConsumer(this@DashboardPresenterImpl),
                    ShowLoadErrorConsumer(this@DashboardPresenterImpl))
            )
        }
    }

    override fun fetchBalance(requestParam: AccountListSibsReq) {
        with(disposable) {
            // Uses the same 300 ms delay and main-thread switch as fetchCombinedData, but for the
            // list request alone.
            add(repository.fetchVoucherList(requestParam)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(mainSchedulers)
                .subscribe(CustomerLoadConsumer(this@DashboardPresenterImpl),
                    ShowThrowableConsumer(this@DashboardPresenterImpl))
            )
        }
    }

    override fun fetchCardDetails(gcn: String) {
        with(disposable) {
            // The gcn string is passed to the API unchanged.
            add(repository.fetchByGcn(gcn)
                .observeOn(mainSchedulers)
                .subscribe(CountingRequestConsumer(this@DashboardPresenterImpl),
                    CountingErrorConsumer(this@DashboardPresenterImpl))
            )
        }
    }

    override fun clearSubscriptions() {
        // Cancels pending requests, and new fetches still work afterwards.
        disposable.clear()
    }

    override fun onDestroy() {
        // After this call, any subscription a later fetch adds is disposed immediately, so call it
        // only when the presenter is finished.
        disposable.dispose()
    }
}
