/*
 * Submits an eligible plan request through CardService's submitTransaction. The results arrive on
 * mainSchedulers at consumer objects that hold this presenter.
 */
package app.installment2

import app.installment.InstallmentEligiblePlanRequest
import app.installment.ui.InstallmentDetailView
import app.net.card.CardService
import app.ui.callbacks.JsonHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class KreditLimitPresenter(
    @JvmField val view: InstallmentDetailView,
    private val repository: CardService,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : KreditLimitContract
{
    override fun checkKreditLimit(request : InstallmentEligiblePlanRequest) {
        //shared helper instance is created lazily on first use
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        // The block above leaves instance set on both paths, so the non-null assertion holds here.
        val jsonHelper = JsonHelper.instance!!
        jsonHelper.toJson(request)
        disposable.add(repository.submitTransaction(request)
            .observeOn(mainSchedulers)
            .subscribe(InstallmentPlanListConsumer(this), InstallmentPlanListErrorHandler(this)))
    }

}
