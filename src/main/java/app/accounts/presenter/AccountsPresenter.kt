/*
 * Connects an accounts repository to a cash-in/out view. loadAccounts hands the repository's
 * account list straight to the view. requestAccountDetail first puts the view into its loading
 * state. It then subscribes to the repository request, observes results on the main scheduler, and
 * routes them to success and error consumers that wrap this presenter.
 */
package app.accounts.presenter

import app.accounts.repository.AccountsRepository
import app.cardless.listeners.CashInOutView
import app.cardless.model.CashInOutRequestModel
import app.util3.AppHelper
import app.util3.GlobalConst
import app.util3.RealmHelper
import com.elvera.mbanking.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException

class AccountsPresenter(
    private val repository: AccountsRepository,
    @JvmField val view: CashInOutView,
    @JvmField val realmHelper: RealmHelper,
    private val compositeDisposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : AccountsContract {
    override fun requestAccountDetail(requestModel: CashInOutRequestModel) {
        view.setLoading(true)
        compositeDisposable.add(repository.fetchAccountDetail(requestModel)
            .observeOn(mainSchedulers)
            .subscribe(SubscriptionSuccessConsumer(this), SubscriptionErrorConsumer(this)))
    }

    override fun clearSubscriptions() {
        compositeDisposable.clear()
    }

    override fun loadAccounts() {
        view.onAccountsLoaded(repository.accounts)
    }

    override fun disposeSubscriptions() {
        // Unlike clear, dispose leaves the container disposing anything added later at once, so
        // requests made afterwards never reach the view.
        compositeDisposable.dispose()
    }

}
