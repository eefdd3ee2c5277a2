package app.history.presenter

import app.history.repository.CardRepository
import app.history.view.CardHistoryView
import app.info.ProductInfoRequest
import billing.model.InterestRateRequest
import p.c.h
import p.c.n.a

class HistoryPresenterImpl(
    val repository: CardRepository,
    val view: CardHistoryView,
    val disposable: a = a(),
    val mainSchedulers: h = p.c.m.b.a.a()
) : HistoryPresenter {

    /**
     * Each load shows progress before its request starts. Success goes to a consumer and failure
     * goes to an error handler, each holding this presenter.
     */
    override fun loadDetail(req: ProductInfoRequest) {
        view.showProgress()
        disposable.b(
            repository.fetchDetail(req)
                .j(mainSchedulers)
                .k(
                    DetailResultConsumer(this),
                    ErrorAlertHandlerAlt(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }

    override fun loadHistory() {
        view.showProgress()
        disposable.b(
            repository.fetchHistory()
                .j(mainSchedulers)
                .k(
                    ListResultConsumer(this),
                    ErrorAlertHandlerIt2(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }

    /**
     * type is never sent with the request. Only TypedResultConsumer receives it, so it can label
     * or branch on the result.
     */
    override fun loadStatement(
        requestParam: InterestRateRequest,
        type: String
    ) {
        view.showProgress()
        disposable.b(
            repository.fetchStatement(requestParam)
                .j(mainSchedulers)
                .k(
                    TypedResultConsumer(this, type),
                    ErrorAlertHandlerIt(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }

    override fun loadSummary() {
        view.showProgress()
        disposable.b(
            repository.fetchCardList()
                .j(mainSchedulers)
                .k(
                    ListInfoResultConsumer(this),
                    ErrorAlertHandlerThrowable(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }

    /**
     * flag is not read here. FilteredListResultConsumer receives it and decides what to keep.
     */
    override fun loadBalances(flag: Boolean) {
        view.showProgress()
        disposable.b(
            repository.fetchSummary()
                .j(mainSchedulers)
                .k(
                    FilteredListResultConsumer(this, flag),
                    ErrorAlertHandler(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }

    /**
     * clear and dispose call different members of disposable. Pick the one that matches whether
     * loads may start again afterwards.
     */
    override fun clear() {
        disposable.f()
    }

    override fun dispose() {
        disposable.d()
    }
}
