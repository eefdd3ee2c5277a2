/*
 * Sends time-deposit submissions through the RequestApi repository: requestTimeDeposit goes to
 * submitQuery and requestTimeDepositRenewal goes to submitRequest. Each reply is observed on
 * mainSchedulers and split between a result handler and an error handler built with this
 * presenter. Each subscription is held in the composite that detach disposes.
 */
package app.account.transfer

import app.catalog.RequestApi
import app.ui.callbacks.CryptoHelper
import app.deposito.model.DepositoValidatorRequest
import app.deposito.model.MyTimeDepositRequest
import app.feature.deposit.mytimedeposit.MyTimeDepositView

class TimeDepositRequestPresenterImpl(
    val myTimeDepositRepository: RequestApi,
    @JvmField val view: MyTimeDepositView,
    val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
    cryptor: CryptoHelper = CryptoHelper()
) : TimeDepositRequestPresenter {

    override fun requestTimeDeposit(request: DepositoValidatorRequest) {
        // Calling this twice before the first reply sends two requests, because nothing here drops
        // or merges duplicates.
        val subscription = myTimeDepositRepository.submitQuery(request)
            .observeOn(mainSchedulers)
            .subscribe(CutoffTimeHandler(this), ProductErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun requestTimeDepositRenewal(request: MyTimeDepositRequest) {
        val subscription = myTimeDepositRepository.submitRequest(request)
            .observeOn(mainSchedulers)
            .subscribe(ProductResultHandler(this), ProductRetryHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun detach() {
        // After dispose() the composite cannot be reused, and later submissions are disposed the
        // moment they are added.
        disposable.dispose()
    }
}
