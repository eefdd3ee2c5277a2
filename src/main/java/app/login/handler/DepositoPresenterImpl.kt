/*
 * Submits a LoginRequest through PaymentService.submitAlternatePayment and delivers the reply on
 * mainSchedulers. A success goes to LoginSuccessHandler and an error goes to LoginRetryHandler,
 * and both receive this presenter. The fields are internal and @JvmField, so code in the same
 * module, including those handlers, can read them directly. DepositoSharedPrefLazy uses context
 * from here.
 */
package app.login.handler

import android.content.Context
import app.favorite.view.FavoriteView
import app.net.payment.PaymentService
import app.util3.RealmHelper
import app.version.model.LoginRequest
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DepositoPresenterImpl(
    @JvmField internal val view: FavoriteView,
    @JvmField internal val repository: PaymentService,
    @JvmField internal val realmHelper: RealmHelper,
    @JvmField val context: Context,
    @JvmField internal val disposable: CompositeDisposable = CompositeDisposable(),
    @JvmField internal val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : DepositoPresenter {

    override fun loadDeposito(request: LoginRequest) {
       disposable.add(

            repository.submitAlternatePayment(request)
                .observeOn(mainSchedulers)
                .subscribe(
                    LoginSuccessHandler(this),
                    LoginRetryHandler(this, request)
                )
        )
    }

    override fun clear() {
        disposable.clear()
    }

    /**
     * After dispose, the composite stays disposed, so any later loadDeposito subscription is
     * disposed as soon as it is added and no reply reaches the handlers.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
