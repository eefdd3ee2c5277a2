package app.pelvelin.presenter

import app.account.model.AccountListSibsReq
import app.pelvelin.ui.PelveLinView
import app.pelvelin.repository.PelveLinRepository
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest
import app.util3.RealmHelper
import p.c.c
import p.c.h
import p.c.n.a
import java.util.concurrent.TimeUnit

class PelveLinPresenter( val repository: PelveLinRepository
                     , val view: PelveLinView
                     , val realmHelper: RealmHelper
                     , val disposable: a = a()
                     , val mainSchedulers: h = p.c.m.b.a.a()) : PelveLinContract {
    /**
     * Unlike the other requests, this one does not switch the view into loading first.
     */
    override fun inquire(requestParam: AccountListSibsReq) {
        disposable.b(
                repository.getInquiry(requestParam)
                        .f(300,TimeUnit.MILLISECONDS)
                        .j(mainSchedulers)
                        .k(StatusCodeHandler(this), PlainErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d)
        )
    }

    override fun transfer(requestModel: PelveLinInquiryRequest) {
        view.setLoading(true)
        disposable.b(repository.getTransfer(requestModel)
                .j(mainSchedulers)
                .k(InquiryHandler(this), InquiryErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d)
        )
    }

    override fun submitPayment(requestModel: PaymentPelveLinTransferRequest) {
        view.setLoading(true)
        disposable.b(
                repository.getTransferStatus(requestModel)
                        .j(mainSchedulers)
                        .k(InquiryResultHandler(this), DismissErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d)
        )
    }

    override fun loadConfig(languageCode: String, trxType: String) {
        val trxTypeConfig = repository.getTrxTypeConfig(trxType)
        val languageConfig = repository.getLanguageConfig(languageCode)
        // Both configuration requests are built before loading is shown, and BankListZipper is
        // handed both of them.
        val c318sixD24 = c.o(trxTypeConfig, languageConfig, BankListZipper)

        view.setLoading(true)
        disposable.b(c318sixD24
                .j(mainSchedulers)
                .k(ConfirmationResultHandler(this), LoadingErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }
    override fun dispose() {
        disposable.d()
    }
    override fun clearDisposables() {
        disposable.f()
    }
    override fun loadAccounts(fromBankLookup: Boolean) {
        // The list is read and parsed on the calling thread, not through the request pipeline.
        val accounts = repository.getAccounts(fromBankLookup)

        // PelveLinRepositoryImpl returns an empty list on any parse failure, so a failure also ends
        // in the empty state.
        if (accounts.isNullOrEmpty()) view.showEmptyState() else view.showItems(accounts)
    }
}
