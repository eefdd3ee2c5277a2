package app.bills

import app.billing.model.TransferOtherBankInquiryResponse
import io.reactivex.functions.Consumer
import m.i.a.w.transferinfo.TransferMethodResponse

/**
 * The transfer fee and limit reply of [BillPresenter.loadBills]: the limits go to the method cards'
 * limits and states, the fees to their fee texts; a refused reply's message is shown.
 */
class BillsResultConsumer(private val presenter: BillPresenter) : Consumer<TransferMethodResponse> {
    override fun accept(response: TransferMethodResponse) {
        presenter.view.hideProgress()
        val model = response.results
        if (response.isSuccess && model != null) {
            presenter.view.showCardList(model.infoLimit.orEmpty())
            presenter.view.showAccounts(model.infoFee.orEmpty())
        } else {
            presenter.view.showMessage(response.message)
        }
    }
}

/** A failed fee and limit request: the loading ends and the error is shown. */
class BillsErrorConsumer(private val presenter: BillPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showError(error)
    }
}

/**
 * The inquiry reply of [BillPresenter.payBill]: an accepted inquiry goes on with its result (the
 * recipient, the session key, the transaction number); a refused one hands the whole reply on, whose
 * session key is kept and whose message is shown.
 */
class BillPayResultConsumer(private val presenter: BillPresenter) : Consumer<TransferOtherBankInquiryResponse> {
    override fun accept(response: TransferOtherBankInquiryResponse) {
        presenter.view.hideProgress()
        val result = response.results
        if (response.isSuccess && result != null) {
            presenter.view.showPaymentInfo(result)
        } else {
            presenter.view.showInstallmentStatus(response)
        }
    }
}

/** A failed inquiry request: the loading ends and the error is shown. */
class BillPayErrorConsumer(private val presenter: BillPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showError(error)
    }
}
