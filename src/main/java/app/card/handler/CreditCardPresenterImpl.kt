/*
 * Loads credit cards for CardListView in two ways. Remotely, HistoryApi pages go to handlers built
 * with this presenter. Locally, a stored JSON array is parsed straight into CardInfo objects and
 * shown at once. saveCards posts a JSON object through the same handler pattern. Remote
 * subscriptions share one CompositeDisposable.
 */
package app.card.handler

import app.api.transfer.HistoryApi
import app.model.CardInfo
import app.credit.CardListView
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util2.showErrorMessage
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class CreditCardPresenterImpl(
    @JvmField val view: CardListView,
    val repository: HistoryApi,
    val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : CreditCardPresenter {

    override fun saveCards(jsonObject: JSONObject) {
        // Only this method uses subscribeOn(io): the post and its upstream work start on an I/O
        // thread, then observeOn moves results to mainSchedulers.
        val subscription = repository.postRequest(jsonObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(mainSchedulers)
            .subscribe(CardResultHandler(this), CardDataErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun loadCards() {
        // This always fetches page 0, with CardListFilterHandler; loadCard fetches any page with a
        // different handler and a delay.
        val subscription = repository.getHistoryPage(0)
            .observeOn(mainSchedulers)
            .subscribe(CardListFilterHandler(this), CardLoadErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    // Builds the card list from the card JSON array kept in the global preferences.
    override fun showLocalCards() {

        val data = ArrayList<CardInfo>()
        val globalPrefs = GlobalPrefs.getInstance()
        try {
            // The JSONArray constructor throws if the stored string is not a JSON array, which
            // lands in the catch below, so no list is shown.
            val loadedFile = JSONArray(globalPrefs.languageCode)

            for (i in 0 until loadedFile.length()) {
                val template = loadedFile.getJSONObject(i)

                // getString throws when a key is missing, so one incomplete entry aborts the loop
                // and none of the cards parsed so far are shown.
                val cardNumber = template.getString("card_number")
                val relation = template.getString("relation")
                val hiddenNumber = template.getString("masking_card_number")
                val balance = template.getString("credit_limit_balance")
                val cardCurrency = template.getString("card_curr")
                val holderName = template.getString("card_holder_short_name")

                val cardInfo = CardInfo()
                cardInfo.cardNumber = cardNumber
                cardInfo.relation = relation
                cardInfo.maskingCardNumber = hiddenNumber
                cardInfo.creditLimitBalance = balance
                cardInfo.cardCurr = cardCurrency
                cardInfo.cardHolderShortName = holderName
                // The status and block code the stored cards were filtered on (isActiveCard).
                cardInfo.cardStatus = template.optString("card_status")
                // Unlike getString above, optString gives an empty string for a missing key, so
                // entries without status or block code are still listed.
                cardInfo.cardBlockCode = template.optString("card_block_code")

                data.add(cardInfo)
            }

            // The list is shown only after every entry has parsed, and the three other arguments
            // are always null here.
            view.showCardList(
                data,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            // The exception is recorded, and its toString text is what the view shows.
            AppHelper.recordException(e)
            val text = "getCreditCardDataLocal: $e"
            view.showErrorMessage("$e")
        }
    }

    override fun loadCard(index: Int) {
        // delay holds each page for 300 ms on RxJava's computation scheduler before observeOn.
        // This overload does not delay errors, so failures reach CardRefreshErrorHandler at once.
        val subscription = repository.getHistoryPage(index)
            .delay(300L, TimeUnit.MILLISECONDS)
            .observeOn(mainSchedulers)
            .subscribe(CardListHandler(this), CardRefreshErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        disposable.add(subscription)
    }

    override fun detach() {
        // A disposed composite disposes everything added to it later, so any load or save after
        // detach is cancelled as soon as it subscribes.
        disposable.dispose()
    }

    /**
     * This calls clear() rather than dispose() on disposable, so clear and detach are not interchangeable.
     */
    override fun clear() {
        disposable.clear()
    }
}
