package app.kvision.transaction.list

import app.tnc.view.TncView
import app.tnc.model.TNCDetailModelRequest
import app.tnc.model.TNCListModelRequest
import app.tnc.repository.TncRepository
import p.c.h
import p.c.n.a

class TncPresenterImpl(
    private val tNCRepository: TncRepository,
    private val tNCView: TncView,
    private val disposable: a = a(),
    private val mainSchedulers: h = p.c.m.b.a.a()
) : TncPresenter {

    override fun fetchTncList(model: TNCListModelRequest) {
        // Loading is turned on here and is never turned off in this class.
        tNCView.showLoading(true)
        disposable.b(tNCRepository.getTncList(model)
            .j(mainSchedulers)
            .k(TransactionAppendConsumer(this), TransactionListErrorConsumer(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun fetchTncDetail(model: TNCDetailModelRequest) {
        tNCView.showLoading(true)
        disposable.b(tNCRepository.getTncDetail(model)
            .j(mainSchedulers)
            .k(TransactionListConsumer(this), TransactionLoadErrorConsumer(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
