/*
 * Drives the postpaid screens. Each request method turns loading on, asks the repository for an
 * Observable, moves delivery to mainScheduler and subscribes a success and an error callback
 * object built around this presenter. Every subscription goes into one CompositeDisposable, so
 * dispose cancels them all, and RxJava disposes any subscription added after that at once.
 * loadAccounts is synchronous and pushes the list straight to the view without a loading state.
 */
package app.presenter.callbacks2

import app.cyvizo.flow.CyviZoView
import app.cyvizo.model.RequestCyviZoInquiry
import app.cyvizo.model.RequestPaymentCyviZo
import app.cyvizo.model.RequestPostpaidProduct
import cyvizo.data.CyviZoRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class CyviZoPresenterImpl(
        private val repository: CyviZoRepository,
        @JvmField val view: CyviZoView,
        private val disposables: CompositeDisposable = CompositeDisposable(),
        private val mainScheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : CyviZoPresenter {
    override fun requestBillDetail(model: RequestPostpaidProduct) {
        view.setLoading(true)
        disposables.add(
                repository.fetchBillDetail(model).observeOn(mainScheduler).subscribe(
                        ListLoadCallback(this),
                        LoadErrorCallback(this)
                )
        )
    }

    override fun requestInstallmentDetail(model: RequestCyviZoInquiry) {
        view.setLoading(true)
        disposables.add(
                repository.fetchInstallmentDetail(model).observeOn(mainScheduler).subscribe(
                        DetailCallback(this),
                        SubmitErrorCallback(this)
                )
        )
    }

    override fun requestTransactionDetail(model: RequestPostpaidProduct) {
        view.setLoading(true)
        // The success callback also gets the request model, unlike the other three request
        // methods.
        disposables.add(
                repository.fetchTransactionDetail(model).observeOn(mainScheduler).subscribe(
                        ModelListCallback(this, model),
                        ConnectErrorCallback(this)
                )
        )
    }

    override fun requestPaymentStatus(model: RequestPaymentCyviZo) {
        view.setLoading(true)
        disposables.add(
                repository.fetchPaymentStatus(model).observeOn(mainScheduler).subscribe(
                        PinVerifyCallback(this),
                        RefreshErrorCallback(this)
                )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun loadAccounts() {
        val list = repository.getAccounts()
        // Runs on the caller's thread, because getAccounts returns a plain list.
        view.showCategories(list)
    }
}
