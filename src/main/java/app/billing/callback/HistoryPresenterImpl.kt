package app.billing.callback

import app.billing.parser.PlnPostpaidRepository
import app.billing.ui.HistoryView
import org.json.JSONObject

/**
 * Disposable and scheduler have defaults, so callers must supply only the view and repository.
 */
class HistoryPresenterImpl constructor(
    val view: HistoryView,
    val repository: PlnPostpaidRepository,
    val disposable: p.c.n.a = p.c.n.a(),
    val mainSchedulers: p.c.h = p.c.m.b.a.a()
) : HistoryPresenter{
    /**
     * Each call adds another subscription to disposable; dispose() handles all of them together.
     */
    override fun inquireHistory(params: JSONObject) {
        disposable.b(repository.requestHistory(params)
            .j(mainSchedulers)
            .k(PinResponseHandler(this), InquiryErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
