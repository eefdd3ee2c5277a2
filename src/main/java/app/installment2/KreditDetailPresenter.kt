/*
 * Sends an installment transaction request through CardService's checkCardBalance and delivers the
 * answer on mainSchedulers to consumer objects that hold this presenter. clear cancels running
 * requests but keeps the CompositeDisposable open, so loadKreditDetail can be called again
 * afterwards and will work as before.
 */
package app.installment2

import app.installment.InstallmentTransactionRequest
import app.installment.ui.InstallmentTenureView
import app.net.card.CardService
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class KreditDetailPresenter(
    @JvmField val view: InstallmentTenureView,
    private val repository: CardService,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : KreditDetailContract
{
    override fun loadKreditDetail(request : InstallmentTransactionRequest) {
        disposable.add(repository.checkCardBalance(request)
            .observeOn(mainSchedulers)
            .subscribe(InstallmentPostedTransactionConsumer(this), InstallmentPostedErrorHandler(this)))
    }

    override fun clear() {
        disposable.clear()
    }
}
