/*
 * Fetches prepaid categories and posts prepaid inquiries through the prepaid data source. Replies
 * go, on the main-thread scheduler, to handlers that receive this presenter and reach the view.
 * clearSubscriptions disposes the container, so any later loadPln or savePln subscription is
 * disposed as soon as it is added.
 */
package app.prepaid2

import app.banking.pln.view.actions.PlnPrepaidView
import app.parse.ads.PrepaidDataSource
import org.json.JSONObject
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class PlnPresenter(@JvmField val view: PlnPrepaidView,
                   val plnRepository: PrepaidDataSource,
                   val disposable: CompositeDisposable = CompositeDisposable(),
                   val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : PlnContract {

    override fun loadPln() {
        disposable.add(plnRepository.getPrepaidCategories()
            .observeOn(mainSchedulers)
            .subscribe(PrepaidProductHandler(this), PrepaidRequestErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun savePln(jsonObject: JSONObject) {
        // The JSON object goes to postPrepaidInquiry as given, and this presenter adds no fields.
        disposable.add(plnRepository.postPrepaidInquiry(jsonObject)
            .observeOn(mainSchedulers)
            .subscribe(PrepaidInquiryHandler(this), PrepaidErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun clearSubscriptions() {
        disposable.dispose()
    }

}
