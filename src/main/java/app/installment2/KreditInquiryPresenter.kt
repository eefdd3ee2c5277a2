/*
 * Posts an installment inquiry through CardService's postCardPayment and passes the result, on
 * mainSchedulers, to consumer objects that hold this presenter. This presenter has no clear or
 * dispose, so the CompositeDisposable given at construction is the only handle for cancelling its
 * requests.
 */
package app.installment2

import app.installment.InstallmentInquiryRequest
import app.installment.ui.InstallmentPostedView
import app.net.card.CardService
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class KreditInquiryPresenter(
    @JvmField val view: InstallmentPostedView,
    private val repository: CardService,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : KreditInquiryContract

{
    override fun inquireKredit(request : InstallmentInquiryRequest) {
        disposable.add(repository.postCardPayment(request)
            .observeOn(mainSchedulers)
            .subscribe(InstallmentInquiryConsumer(this), InstallmentInquiryErrorHandler(this)))
    }

}
