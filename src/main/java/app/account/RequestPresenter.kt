package app.account

import app.item.datasource.ItemDataSource
import app.qris.model.QrisCheckStatusReq
import app.qris.model.QrisInqReq
import app.qris.model.QrisPaymentReq
import app.qris.model.ValidateQrisPaymentReq
import app.qris.scanner.listeners.QrScanView
import p.c.h
import p.c.n.a

class RequestPresenter(val repository: ItemDataSource,
                       val view: QrScanView,
                       val disposable: a = a(),
                       val mainSchedulers: h = p.c.m.b.a.a()) : RequestContract {

    /**
     * Every method here hides loading before sending its request, not when the reply arrives.
     * checkQrisStatus uses requestItemList.
     */
    override fun checkQrisStatus(requestParam: QrisCheckStatusReq) {
        view.hideLoading()
        disposable.b(repository.requestItemList(requestParam)
                    .j(mainSchedulers)
                    .k(AccountStatusHandler(this), AccountStatusFailureHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    /**
     * Validation uses requestItemStatus; replies go to PinResultHandler or
     * AccountStatusErrorHandler.
     */
    override fun validateQrisPayment(requestParam: ValidateQrisPaymentReq) {
        view.hideLoading()
        disposable.b(repository.requestItemStatus(requestParam)
                    .j(mainSchedulers)
                    .k(PinResultHandler(this), AccountStatusErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    /**
     * The inquiry uses requestItemDetail; replies go to AccountBlockHandler or PinErrorHandler.
     */
    override fun qrisInquiry(requestParam: QrisInqReq) {
        view.hideLoading()
        disposable.b(repository.requestItemDetail(requestParam)
                    .j(mainSchedulers)
                    .k(AccountBlockHandler(this), PinErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    /**
     * Payment uses requestItem; replies go to LoginResponseHandler or PinFailureHandler.
     */
    override fun qrisPayment(requestParam: QrisPaymentReq) {
        view.hideLoading()
        disposable.b(repository.requestItem(requestParam)
                    .j(mainSchedulers)
                    .k(LoginResponseHandler(this), PinFailureHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun clearSubscriptions() {
        disposable.f()
    }
}
