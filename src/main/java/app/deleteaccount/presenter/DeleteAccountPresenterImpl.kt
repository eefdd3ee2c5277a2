/*
 * Runs the three account-deletion requests through DeleteAccountRepository and delivers each
 * result on a chosen scheduler. Each method first turns on the view's loading state, subscribes to
 * the repository Observable, and hands the value or error to a consumer built around this
 * presenter. All subscriptions share one CompositeDisposable, so dispose cancels every pending
 * request at once.
 */
package app.deleteaccount.presenter

import app.deleteaccount.ui.DeleteAccountView
import app.deleteaccount.model.CheckStatusModel
import app.deleteaccount.model.DeleteRequestModel
import app.deleteaccount.model.TNCDeleteRequestModel
import app.deleteaccount.repository.DeleteAccountRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DeleteAccountPresenterImpl(
    private val deleteAccountRepository: DeleteAccountRepository,
    @JvmField val view: DeleteAccountView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
): DeleteAccountPresenter {
    override fun deleteByCustomer(model: DeleteRequestModel) {
        view.showLoading(true)

        // Keeping the subscription in the shared CompositeDisposable lets dispose cancel it if the
        // view goes away before the reply arrives.
        disposable.add(
            deleteAccountRepository.deleteByCustomer(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        // A reply goes to PasscodeResultConsumer, a failed request to
                        // ErrorConsumer.
                        PasscodeResultConsumer(this).accept(it)
                    },
                    {
                        ErrorConsumer(this).accept(it)
                    },
                )
        )
    }

    override fun deleteByCard(model: CheckStatusModel) {
        view.showLoading(true)

        disposable.add(
            deleteAccountRepository.deleteByCard(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        // Card deletion has its own success and error consumers, separate from the
                        // customer path.
                        DeletedAccountConsumer(this).accept(it)
                    },
                    {
                        ErrorConsumerSecond(this).accept(it)
                    },
                )
        )
    }

    override fun deleteByDevice(model: TNCDeleteRequestModel) {
        view.showLoading(true)

        disposable.add(
            deleteAccountRepository.deleteByDevice(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        ListResultConsumer(this).accept(it)
                    },
                    {
                        ErrorConsumerThird(this).accept(it)
                    }
                )
        )
    }

    override fun dispose() {
        // After dispose, RxJava's CompositeDisposable disposes any Disposable later passed to add,
        // so a later delete call's subscription is disposed as soon as it is added.
        disposable.dispose()
    }
}
