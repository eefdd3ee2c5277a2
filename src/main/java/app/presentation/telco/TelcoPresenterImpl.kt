/*
 * Fetches data package details from PackageDataApi, passing forceRefresh on, and delivers the
 * reply on mainSchedulers to DataPackageResultHandler or DataPackageErrorHandler. All four
 * constructor values are exposed as Java fields, and detach disposes the composite that holds each
 * fetch.
 */
package app.presentation.telco

import app.packagedata.PackageDataApi
import app.datapackage.ui.DataPackageView

class TelcoPresenterImpl(
    @JvmField val view: DataPackageView,
    @JvmField val telcoRepository: PackageDataApi,
    @JvmField val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    @JvmField val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : TelcoPresenter {

    override fun fetchTelcoData(dispatchClick: Boolean, forceRefresh: Boolean) {
        // dispatchClick is not sent to the repository. Only DataPackageResultHandler receives it,
        // along with this presenter.
        val paymentJob = telcoRepository.fetchPackageDetails(forceRefresh)
            .observeOn(mainSchedulers)
            .subscribe(DataPackageResultHandler(this, dispatchClick), DataPackageErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(paymentJob)
    }

    override fun detach() {
        // Each fetchTelcoData call adds its own subscription. dispose() cancels all that are still
        // pending and any added later.
        disposable.dispose()
    }
}
