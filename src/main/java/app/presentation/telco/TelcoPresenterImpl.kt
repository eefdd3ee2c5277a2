package app.presentation.telco

import app.packagedata.PackageDataApi
import app.datapackage.ui.DataPackageView

class TelcoPresenterImpl(
    val view: DataPackageView,
    val telcoRepository: PackageDataApi,
    val disposable: p.c.n.a = p.c.n.a(),
    val mainSchedulers: p.c.h = p.c.m.b.a.a()
) : TelcoPresenter {

    override fun fetchTelcoData(dispatchClick: Boolean, forceRefresh: Boolean) {
        // dispatchClick is not sent to the repository. Only TelcoSuccess receives it, along with
        // this presenter.
        val paymentJob = telcoRepository.fetchPackageDetails(forceRefresh)
            .j(mainSchedulers)
            .k(TelcoSuccess(this, dispatchClick), TelcoError(this), p.c.q.b.a.c, p.c.q.b.a.d)

        disposable.b(paymentJob)
    }

    override fun detach() {
        disposable.f()
    }
}
