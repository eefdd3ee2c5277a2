/*
 * Sends registration and credential requests through TransferRemoteApi, each with its own result
 * and error consumer, and observes every response on the injected scheduler. checkPassword and
 * changePassword also hand their request to the result consumer. submitNewPin rewrites the request
 * before sending it. The old passcode and the new pin are hashed with a key built from the
 * decrypted "nomorhp" preference, then wrapped in random prefix and suffix strings. All
 * subscriptions share one CompositeDisposable, which dispose() ends.
 */
package app.pin

import app.activation.callbacks.RegisterView
import app.parse.feed.TransferRemoteApi
import app.register.DeciderRequest
import app.register.Register02Request
import app.register.Register03Request
import app.transfer.TransferOption
import app.ui.callbacks.CryptoHelper
import app.util3.AppHelper
import app.util3.RealmHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class PasswordPresenterImpl(
        @JvmField internal val view: RegisterView,
        private val repository: TransferRemoteApi,
        @JvmField internal val realmHelper: RealmHelper,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : PasswordPresenter {

    override fun checkRegistration(model: Register02Request) {
        disposable.add(repository.fetchTransferHistory(model)
                .observeOn(mainSchedulers)
                .subscribe(ResendResultConsumer(this),
                        ConfirmErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun checkPassword(model: DeciderRequest) {
        disposable.add(repository.fetchTransferLimit(model)
                .observeOn(mainSchedulers)
                .subscribe(UpdateResultConsumer(this, model),
                        ResetErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun changePassword(model: DeciderRequest) {
        disposable.add(repository.fetchTransferDetail(model)
                .observeOn(mainSchedulers)
                .subscribe(ModelResultConsumer(this, model),
                        ActivationErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun submitNewPin(model: Register03Request) {
        val appHelper = AppHelper()
        val cryptor = CryptoHelper()
        val realmMsisdn = realmHelper.getDecryptedPref("nomorhp")
        // The key is the preference value reversed: a stored "abc12" gives "21cba".
        val securityKey = StringBuffer(realmMsisdn).reverse().toString()

        // A null passcode hashes the key alone, while the pin is appended as it stands.
        val oldPasswd = cryptor.hashToHex(securityKey + (model.passcode ?: ""))
        val newPasswd = cryptor.hashToHex(securityKey + model.pin)
        // Each hex hash then goes through deriveHexKey, with the unreversed preference value as
        // the second input.
        val xold = cryptor.deriveHexKey(oldPasswd,realmHelper.getDecryptedPref("nomorhp"))
        val xnew = cryptor.deriveHexKey(newPasswd,realmHelper.getDecryptedPref("nomorhp"))
        // The request object is changed in place, so the caller's model holds the wrapped values
        // afterwards, and a second submission would hash them again.
        model.passcode = appHelper.randomPrefix()+xold+appHelper.randomSuffix()
        model.pin = appHelper.randomPrefix()+xnew+appHelper.randomSuffix()

        disposable.add(repository.fetchTransferStatus(model)
                .observeOn(mainSchedulers)
                .subscribe(ActivationResultConsumer(this),
                        ChangeErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun dispose() = disposable.dispose()
    @JvmField var navigator: TransferOption? = null
}
