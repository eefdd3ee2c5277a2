/*
 * Loads card types and terms from ConfigApi, and when online also the first history page from
 * HistoryApi, then merges them into one result for the view. It also submits customer detail
 * requests. Every path resets the view's form, starts a request and moves the results to
 * mainSchedulers. Success and failure go to consumer objects that hold this presenter, and all
 * subscriptions share one CompositeDisposable.
 */
package app.cardlist

import app.api.transfer.HistoryApi
import app.creditlimit.view.IncreaseCreditLimitView
import app.network.parse.group3.ConfigApi
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

class PaymentPresenter(
    private val repository: ConfigApi,
    private val ccRepository: HistoryApi,
    @JvmField val view: IncreaseCreditLimitView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : PaymentContract

{
    override fun loadPaymentInfo(filePath: String?, isOnline: Boolean)
    {
        // The lookups and terms are asked for in this language code (none: the bank's default).
        val filePath = filePath.orEmpty()
        if (isOnline)
        {
            //also loads the first history page when online
            view.resetForm()
            // zip waits for one item from each of the three sources and merges them with
            // CardLookUpCombiner. An error from any source goes to CardListErrorHandler, and then
            // no merged item is sent.
            val combineSingle = Observable.zip(
                repository.getCardTypes(filePath),
                repository.getTermsAndConditions(filePath),
                ccRepository.getHistoryPage(0),
                CardLookUpCombiner.INSTANCE)

            disposable.add(combineSingle
                .observeOn(mainSchedulers)
                .subscribe(CardListSuccessConsumer(this), CardListErrorHandler(this))
            )
        }
        else
        {
            view.resetForm()
            // Offline, only the two config sources are zipped, with another combiner and other
            // consumers, so no history page is requested.
            val combineSingle = Observable.zip(
                repository.getCardTypes(filePath),
                repository.getTermsAndConditions(filePath),
                CardLookUpFactory.INSTANCE)

            disposable.add(combineSingle
                .observeOn(mainSchedulers)
                .subscribe(LocalCardListConsumer(this), CardRefreshErrorHandler(this))
            )
        }
    }

    override fun submitPayment(requestParam: HashMap<String, String>)
    {
        view.resetForm()

        // The request map is passed to getCustomerDetails as given.
        disposable.add(repository.getCustomerDetails(requestParam)
            .observeOn(mainSchedulers)
            .subscribe(CardResponseConsumer(this), CardDataErrorHandler(this)))
    }


}
