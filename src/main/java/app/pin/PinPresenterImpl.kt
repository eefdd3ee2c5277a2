/*
 * Sends PIN activation requests through ProductRemoteApi, each with its own result and error
 * consumer, and observes responses on the injected scheduler. Only verifyPin passes its request on
 * to the result consumer. The view and realmHelper fields are internal and exposed to Java as
 * plain fields through @JvmField. All subscriptions share one CompositeDisposable, which dispose()
 * ends.
 */
package app.pin

import app.activation.callbacks.ActivationView
import app.parse.feed.ProductRemoteApi
import app.register.ActivationOTPRequest
import app.register.ActivationOTPResendRequest
import app.register.ActivationPasscodeRequest
import app.transfer.TransferOption
import app.util3.RealmHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class PinPresenterImpl(
        @JvmField internal val view: ActivationView,
        private val repository: ProductRemoteApi,
        @JvmField internal val realmHelper: RealmHelper,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : PinPresenter {

    override fun savePin(model: ActivationOTPRequest) {
        disposable.add(repository.fetchBalance(model)
                .observeOn(mainSchedulers)
                .subscribe(LoginResultConsumer(this),
                        RegisterErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    /**
     * DataResultConsumer receives this same request object together with the response.
     */
    override fun verifyPin(model: ActivationPasscodeRequest) {
        disposable.add(repository.fetchStatement(model)
                .observeOn(mainSchedulers)
                .subscribe(DataResultConsumer(this,model),
                        OtpErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun checkPin(model: ActivationOTPResendRequest) {
        disposable.add(repository.fetchAccountDetails(model)
                .observeOn(mainSchedulers)
                .subscribe(OtpResultConsumer(this),
                        LoginErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    /**
     * Once disposed, requests started later are disposed as soon as they are added.
     */
    override fun dispose() = disposable.dispose()
    /**
     * Starts null and is not assigned in this class.
     */
    @JvmField var navigator: TransferOption? = null
}
