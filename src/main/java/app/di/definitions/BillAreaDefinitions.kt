package app.di.definitions

import app.cyvizo.flow.CyviZoView
import app.presenter.callbacks2.CyviZoPresenter
import app.presenter.callbacks2.CyviZoPresenterImpl
import cyvizo.data.CyviZoRepositoryImpl
import org.koin.core.module.Module
import app.billpayment.ui.BillPaymentCallback
import app.billpayment.ui.BillPaymentView
import app.remote.inquiry.InquiryApiClient
import app.transfer.handler.BillerInquiryPresenter
import app.transfer.handler.BillerInquiryPresenterImpl
import app.transfer.handler.DaldeRioPresenter
import app.transfer.handler.DaldeRioPresenterImpl

/**
 * Bill presenters (mobile postpaid). Each caller hands itself in as the view: `inject { parametersOf(this) }`.
 */
fun Module.billArea() {
    factory<CyviZoPresenter> { (view: CyviZoView) -> CyviZoPresenterImpl(CyviZoRepositoryImpl(get(), get()), view) }
    // Biller inquiry (ACCOUNT_DETAIL) and payment (ACCOUNT_SUMMARY) of the BPJS TK screens.
    factory<DaldeRioPresenter> { (view: BillPaymentView) -> DaldeRioPresenterImpl(InquiryApiClient(get()), view) }
    factory<BillerInquiryPresenter> { (view: BillPaymentCallback) -> BillerInquiryPresenterImpl(InquiryApiClient(get()), view) }
}
