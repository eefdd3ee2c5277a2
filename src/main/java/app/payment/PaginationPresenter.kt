package app.payment

import app.account.model.AccountListSibsPagingReq
import app.etb.callback.EtbResultListener
import app.network.transfer.TransferApi
import p.c.h
import p.c.n.a

/**
 * Default disposable and mainSchedulers values are built per presenter, since Kotlin evaluates
 * default arguments on each constructor call.
 */
class PaginationPresenter(val paginationRepository: TransferApi,
                          val paginationView: EtbResultListener,
                          val disposable: a = a(),
                          val mainSchedulers: h = p.c.m.b.a.a()) : PaginationActions {

    /**
     * Results go to PaymentStatusHandler or PaymentErrorHandler, each given this presenter.
     */
    override fun addItem(item: AccountListSibsPagingReq) {
        disposable.b(paginationRepository.requestTransfer(item)
            .j(mainSchedulers)
            .k(PaymentStatusHandler(this), PaymentErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    /**
     * Status replies go to separate handlers from the transfer replies in addItem.
     */
    override fun removeItem(item: AccountListSibsPagingReq) {
        disposable.b(paginationRepository.requestTransferStatus(item)
            .j(mainSchedulers)
            .k(PaymentResultHandler(this), PaymentFailureHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

}
