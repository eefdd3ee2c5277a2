package app.valranex.presenter

import app.mutation.history.ValraNexView
import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexReq
import valraNex.model.GetValraNexReq
import app.valranex.repository.ValraNexRepository
import p.c.h
import p.c.n.a

/**
 * disposable and mainScheduler have defaults, so only the repository and view must be supplied;
 * tests can pass their own.
 */
class ValraNexPresenterImpl(
    private val repository: ValraNexRepository,
    private val view: ValraNexView,
    private val disposable: a = a(),
    private val mainScheduler: h = p.c.m.b.a.a()
) : ValraNexPresenter {

    override fun fetchByMonth(req: ValraNexReq) {
        // Loading is shown before the request starts; nothing in this class hides it again.
        view.showLoading(true)
        disposable.b(
            repository.fetchByMonth(req)
                .j(mainScheduler)
                .k(StatementListSuccessHandler(this),
                    StatementErrorHandler(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d)
        )
    }

    override fun fetchByPeriod(req: GetValraNexReq) {
        view.showLoading(true)
        disposable.b(
            repository.fetchByPeriod(req)
                .j(mainScheduler)
                .k(CardInfoHandler(this),
                    DetailErrorHandler(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d)
        )
    }

    override fun fetchByAccount(req: ValraNexMutationReq) {
        view.showLoading(true)
        disposable.b(
            repository.fetchByAccount(req)
                .j(mainScheduler)
                .k(StatementEntriesHandler(this), ListErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d)
        )
    }

    /**
     * Calls f on the same a instance that every fetch adds its k result to through b.
     */
    override fun dispose() {
        disposable.f()
    }
}
