package app.card.handler

import app.api.transfer.TransferApi
import app.credit.CreditCardResultView
import app.util3.RealmHelper

/**
 * Default arguments are evaluated at each construction, so each presenter holds its own disposable
 * unless one is passed in.
 */
class CardVerifyPresenterImpl(
    val view: CreditCardResultView,
    val realmHelper: RealmHelper,
    val repository: TransferApi,
    val disposable: p.c.n.a = p.c.n.a(),
    val mainSchedulers: p.c.h = p.c.m.b.a.a()
) : CardVerifyPresenter {

    override fun verifyCard(passcode: String, cardNumber: String) {
        val subscription = repository.submitPasscode(passcode, cardNumber)
            .j(mainSchedulers)
            .k(VerifyCardSuccess(this), VerifyCardError(this), p.c.q.b.a.c, p.c.q.b.a.d)

        disposable.b(subscription)
    }

    override fun detach() {
        disposable.f()
    }
}
