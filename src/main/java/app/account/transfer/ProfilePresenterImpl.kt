/*
 * Turns each ProfilePresenter call into one ProductApi request, delivers the reply on
 * mainSchedulers and passes it to a success handler and an error handler, each built around this
 * presenter. Every subscription goes into the disposable composite. The class has no detach
 * method, so only code holding that field can cancel pending requests.
 */
package app.account.transfer

import app.catalog.ProductApi
import app.ui.callbacks.CryptoHelper
import app.deposito.model.DepositoConfirmationRequest
import app.deposit.click.DepositoFormView

class ProfilePresenterImpl(
    val repository: ProductApi,
    @JvmField val view: DepositoFormView,
    val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
    cryptor: CryptoHelper = CryptoHelper()
) : ProfilePresenter {

    override fun loadSettings() {
        // The four-argument subscribe gives items and errors to the two handlers, while completion
        // and the subscribe signal go to library no-op callbacks.
        val subscription = repository.fetchCategories()
            .observeOn(mainSchedulers)
            .subscribe(AccountTypeListHandler(this), TypeErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun saveSettings(model: DepositoConfirmationRequest) {
        // The request model goes to fetchProductDetails unchanged, and the reply goes to
        // AccountStatusHandler.
        val subscription = repository.fetchProductDetails(model)
            .observeOn(mainSchedulers)
            .subscribe(AccountStatusHandler(this), AccountErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun changeLanguage(langCode: String) {
        // The language code is the only input to fetchLabels.
        val subscription = repository.fetchLabels(langCode)
            .observeOn(mainSchedulers)
            .subscribe(DefaultItemSelectHandler(this), TypeFailureHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun loadLanguages() {
        val subscription = repository.fetchProductList()
            .observeOn(mainSchedulers)
            .subscribe(TransactionListHandler(this), TypeRequestErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }
}
