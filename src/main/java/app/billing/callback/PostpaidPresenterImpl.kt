package app.billing.callback

import app.billing.parser.PlnPostpaidRepository
import app.billing.ui.PostpaidView
import org.json.JSONObject

/**
 * Disposable and scheduler have defaults, so callers must supply only the view and repository.
 */
class PostpaidPresenterImpl constructor(
    val view: PostpaidView,
    val repository: PlnPostpaidRepository,
    val disposable: p.c.n.a = p.c.n.a(),
    val mainSchedulers: p.c.h = p.c.m.b.a.a()
) : PostpaidPresenter {

    /**
     * Each call adds another subscription to disposable; dispose() handles all of them together.
     */
    override fun inquireBill(params: JSONObject) {
        disposable.b(repository.requestBill(params)
            .j(mainSchedulers)
            .k(PaymentResponseHandler(this), PaymentErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
