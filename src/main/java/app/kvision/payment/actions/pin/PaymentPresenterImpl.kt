package app.kvision.payment.actions.pin

import app.kvision.payment.actions.KVisionPaymentView
import app.payment.kvision.model.DataPaymentRequest
import app.payment.repository.PaymentRepository
import org.json.JSONObject
import p.c.h
import p.c.n.a

class PaymentPresenterImpl(
    private val kVisionRepository: PaymentRepository,
    private val kVisionView: KVisionPaymentView,
    private val disposable: a = a(),
    private val mainSchedulers: h = p.c.m.b.a.a()
) : PaymentPresenter {

    override fun pay(paymentRequest: DataPaymentRequest) {
        // Loading is switched on here, but nothing in this class switches it off again.
        kVisionView.setLoading(true)

        disposable.b(kVisionRepository.submitPayment(paymentRequest)
            .j(mainSchedulers)
            .k(PinResultConsumer(this), LoadErrorConsumer(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    /**
     * Unlike pay, this goes to the inquiry endpoint, and its result goes to PaymentInquiryConsumer
     * rather than PinResultConsumer.
     */
    override fun payWithJson(jsonObject: JSONObject) {
        kVisionView.setLoading(true)

        disposable.b(kVisionRepository.submitPaymentJson(jsonObject)
            .j(mainSchedulers)
            .k(PaymentInquiryConsumer(this), SubmitErrorConsumer(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
