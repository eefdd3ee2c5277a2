/*
 * Runs each CalroRen request through the repository and hands success and failure to handler
 * objects built with this presenter. Every result is moved to mainSchedulers before a handler sees
 * it, and every subscription is added to one shared CompositeDisposable. stop cancels the pending
 * calls but leaves the presenter usable, while destroy ends it. The three calls other than
 * fetchLinkStatus switch the view to loading first.
 */
package app.motion.pay.callback

import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.view.calroren.CalroRenResultView
import app.motion.pay.parser.CalroRenRepository
import com.elvera.mbanking.view.calroren.model.CalroRenModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import java.util.concurrent.TimeUnit

class CalroRenPresenter(
    private val repository: CalroRenRepository,
    @JvmField val view: CalroRenResultView,
    private val globals: GlobalPrefs,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: io.reactivex.Scheduler = AndroidSchedulers.mainThread()
) : CalroRenView {

    override fun fetchOccupations(languageCode: String) {
        view.setLoading(true)
        disposable.add(
            repository.fetchOccupations(languageCode)
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResultHandler(this),
                    PayErrorHandler(this)
                )
        )
    }

    override fun fetchUserData() {
        view.setLoading(true)
        disposable.add(
            repository.fetchUserData()
                .observeOn(mainSchedulers)
                .subscribe(
                    PaymentResultHandler(this),
                    RetryErrorHandler(this)
                )
        )
    }

    override fun submitRegistration(requestModel: CalroRenModel) {
        view.setLoading(true)
        // The account number is read as acc_no from the first object of the JSON array in
        // globals.localeCode, so [{"acc_no":"123"}] gives 123. On any parse failure the exception
        // is recorded and the request still goes out with an empty account number.
        val accNumber = try {
            JSONArray(globals.localeCode)
                .getJSONObject(0)
                .getString("acc_no")
        }catch (e:Exception){
            val msg = "submitRegistration: $e"
            AppHelper.recordException(e)
            ""
        }
        disposable.add(
            repository.submitRegistration(requestModel, accNumber)
                .observeOn(mainSchedulers)
                .subscribe(
                    DetailResultHandler(this),
                    ErrorDialogHandler(this)
                )
        )
    }

    /**
     * Unlike the other calls, this one leaves the loading state alone and holds each result back
     * 300 ms. RxJava's default delay passes an error on at once.
     */
    override fun fetchLinkStatus() {
        disposable.add(
            repository.fetchBalance()
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(mainSchedulers)
                .subscribe(
                    StatusResultHandler(this),
                    CalroRenFailureHandler(this)
                )
        )
    }

    /**
     * clear disposes the current subscriptions but keeps the container open, so later fetches
     * still work.
     */
    override fun stop() {
        disposable.clear()
    }

    /**
     * After dispose, any subscription added by a later call is disposed at once.
     */
    override fun destroy() {
        disposable.dispose()
    }
}

/**
 * The Koin definition of the CalroRen link screens (MPLinkTNCActivity -> MPAdditionalInformationActivity
 * -> MPReviewDataActivity), which hand themselves in as the view: `parametersOf(this)`.
 */
fun org.koin.core.module.Module.walletLinkArea() {
    // factory builds a new presenter, repository and CompositeDisposable for each injection. get()
    // supplies the repository's RealmHelper.
    factory<CalroRenView> { (view: CalroRenResultView) -> CalroRenPresenter(app.motion.pay.parser.CalroRenRepositoryImpl(get()), view, GlobalPrefs.getInstance()) }
}
