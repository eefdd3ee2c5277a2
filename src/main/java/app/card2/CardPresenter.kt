/*
 * Loads card details, loan simulations and card product data for a DrareZaView. It calls
 * view.showLoading() before each request and delivers results on the main scheduler to handlers
 * built from this presenter. All subscriptions share one CompositeDisposable. resume() cancels the
 * pending ones and leaves the container usable, whereas after clear() any later subscription is
 * disposed as soon as it is added.
 */
package app.card2

import app.api.transfer.HistoryApi
import app.drareza.DrareZaView
import app.network.parse.group1.ProductApi

class CardPresenter(
    private val repository: ProductApi,
    private val creditRepository : HistoryApi,
    @JvmField internal val view: DrareZaView,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers : io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : CardView2 {

    override fun loadCard(cardNumber: String) {
        view.showLoading()
        // The card number is also given to CardDetailHandler along with the response.
        val disposable = repository.fetchCardDetail(cardNumber)
            .observeOn(mainSchedulers)
            .subscribe(CardDetailHandler(this,cardNumber), CreditCardFetchErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun submitRequest(requestParam: HashMap<String, String>) {
        view.showLoading()
        val disposable = repository.fetchLoanSimulation(requestParam)
            .observeOn(mainSchedulers)
            .subscribe(CardResponseHandler(this), CreditCardReloadErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun loadLanguage(languageCode: String, withHeader: Boolean) {
        if(withHeader){
            // zip waits until history page 0, the card products and the code list have each
            // emitted, then CreditDataWithHeaderFactory combines them. An error from any one of
            // them goes to CreditCardLoadErrorHandler instead.
            val response = io.reactivex.Observable.zip(creditRepository.getHistoryPage(0),
                repository.fetchCardProducts(languageCode),
                repository.fetchCodeList(languageCode), CreditDataWithHeaderFactory.INSTANCE)
            view.showLoading()
            val disposable = response.observeOn(mainSchedulers)
                .subscribe(CreditDataCombineHandler(this), CreditCardLoadErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            this.disposable.add(disposable)
        } else {
            // Without the header the history request is skipped and only two sources are zipped.
            val response = io.reactivex.Observable.zip(repository.fetchCardProducts(languageCode),
                repository.fetchCodeList(languageCode), DefaultCreditDataFactory.INSTANCE)
            view.showLoading()
            val disposable = response.observeOn(mainSchedulers)
                .subscribe(LocalCreditCardHandler(this), CreditCardSaveErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            this.disposable.add(disposable)
        }
    }

    override fun clear() {
        // clear calls dispose(), while resume calls clear() on the same container.
        disposable.dispose()
    }

    override fun resume() {
        // Disposes running requests but keeps the container open for later loads.
        disposable.clear()
    }

}
