package app.transfer3

import app.account.datasource.AccountDataSource
import app.ccpayment.form.PaymentListener
import org.json.JSONObject
import p.c.h
import p.c.n.a

class CardPresenter(val paymentCCRepository: AccountDataSource,
                    val paymentCCView: PaymentListener,
                    val disposable: a = a(),
                    val mainSchedulers: h = p.c.m.b.a.a()) : CardContract {

    /**
     * getAccounts runs on the calling thread and the view gets its result directly. It never
     * passes through disposable, so clearSubscriptions and dispose leave it alone.
     */
    override fun loadCards() {
        val response = paymentCCRepository.getAccounts()
        paymentCCView.showAccounts(response)
    }

    /**
     * addCard posts the JSON as an account statement. Replies go to LinkedAccountHandler or
     * TransferErrorCodeHandler.
     */
    override fun addCard(jsonObject: JSONObject) {
        disposable.b(paymentCCRepository.postAccountStatement(jsonObject)
                .j(mainSchedulers)
                .k(LinkedAccountHandler(this), TransferErrorCodeHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    /**
     * updateCard posts the JSON as an account inquiry instead.
     */
    override fun updateCard(jsonObject: JSONObject) {
        disposable.b(paymentCCRepository.postAccountInquiry(jsonObject)
                .j(mainSchedulers)
                .k(TransferDetailHandler(this), TransferMessageHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun clearSubscriptions() {
        disposable.f()
    }

    override fun dispose() {
        disposable.d()
    }

}
