package app.deleteaccount.presenter

import app.deleteaccount.ui.DeleteAccountView
import app.deleteaccount.model.CheckStatusModel
import app.deleteaccount.model.DeleteRequestModel
import app.deleteaccount.model.TNCDeleteRequestModel
import app.deleteaccount.repository.DeleteAccountRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Callbacks run on mainSchedulers, which defaults to the Android main thread. Pass another
 * scheduler to deliver results elsewhere.
 */
class DeleteAccountPresenterImpl(
    private val deleteAccountRepository: DeleteAccountRepository,
    private val deleteAccountView: DeleteAccountView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
): DeleteAccountPresenter {
    override fun deleteByCustomer(model: DeleteRequestModel) {
        deleteAccountView.showLoading(true)

        // Each subscription is kept in the shared CompositeDisposable so that dispose() can cancel
        // it along with the others.
        disposable.add(
            deleteAccountRepository.deleteByCustomer(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        // On success the view gets the OTP result. A failed request goes to
                        // showErrorMessage instead.
                        deleteAccountView.showOtpResult(it)
                    },
                    {
                        deleteAccountView.showErrorMessage(it)
                    },
                )
        )
    }

    override fun deleteByCard(model: CheckStatusModel) {
        deleteAccountView.showLoading(true)

        disposable.add(
            deleteAccountRepository.deleteByCard(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        deleteAccountView.showAccountDeletedResult(it)
                    },
                    {
                        deleteAccountView.showErrorMessage(it)
                    },
                )
        )
    }

    override fun deleteByDevice(model: TNCDeleteRequestModel) {
        deleteAccountView.showLoading(true)

        disposable.add(
            deleteAccountRepository.deleteByDevice(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    {
                        deleteAccountView.showTNCResult(it)
                    },
                    {
                        deleteAccountView.showErrorMessage(it)
                    }
                )
        )
    }

    override fun dispose() {
        // A disposed CompositeDisposable disposes anything added to it later straight away, so
        // requests made after this call never reach the view.
        disposable.dispose()
    }
}
