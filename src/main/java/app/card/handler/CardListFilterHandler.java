/*
 * Consumes a CustomerCardResponse for a CreditCardPresenterImpl, and each path ends in a list of
 * active cards, an EMPTY_CARD or TIME_OUT message, a refresh request, or an error message. The
 * success flag picks the branch, and the message code picks the outcome inside it. Only the
 * success branch with code "00" and a card list also masks card numbers. That branch then writes
 * the active cards as JSON into the GlobalPrefs languageCode field.
 */
package app.card.handler;

import app.credit.CardListView;
import app.feature.listener.RequestStatus;
import app.model.CardInfo;
import app.creditcard.CustomerCardModel;
import app.creditcard.CustomerCardResponse;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

/**
 * Like the unfiltered list handler, but only cards for which isActiveCard returns true are shown. On success
 * those cards are also cached in GlobalPrefs as JSON.
 */
public final class CardListFilterHandler implements io.reactivex.functions.Consumer {
    public final CreditCardPresenterImpl owner;

    public CardListFilterHandler(CreditCardPresenterImpl creditCardPresenterImpl) {
        this.owner = creditCardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        CreditCardPresenterImpl creditCardPresenterImpl = this.owner;
        CustomerCardResponse customerCardResponse = (CustomerCardResponse) obj;
        List list = null;
        if (customerCardResponse.isSuccess()) {
            String messageCode = customerCardResponse.getMessageCode();
            // On a successful response, any code other than "00" is treated as an error. Here T1
            // gives the generic empty-string error, not the TIME_OUT message used on the failure
            // branch.
            if (!Intrinsics.areEqual(messageCode, "00")) {
                if (Intrinsics.areEqual(messageCode, "T1") || customerCardResponse.getMessage() == null || Intrinsics.areEqual(customerCardResponse.getMessage(), "")) {
                    app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, "");
                    return;
                } else {
                    app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, customerCardResponse.getMessage());
                    return;
                }
            }
            CustomerCardModel customerCardModel = (CustomerCardModel) customerCardResponse.getResults();
            if (customerCardModel != null) {
                if (customerCardModel.getCustomerListCard() != null) {
                    CardListView cardListView = creditCardPresenterImpl.view;
                    Iterable customerListCard = customerCardModel.getCustomerListCard();
                    List activeCards = new ArrayList();
                    // Only cards for which isActiveCard returns true are kept. Paging values are passed as
                    // null on this path.
                    for (Object card : customerListCard) {
                        Boolean isActiveCard = app.util2.AppUtilsKt.isActiveCard((CardInfo) card);
                        if (isActiveCard.booleanValue()) {
                            activeCards.add(card);
                        }
                    }
                    cardListView.showCardList(activeCards, null, null, null);
                    CustomerCardModel customerCardModel2 = (CustomerCardModel) customerCardResponse.getResults();
                    if (customerCardModel2 != null) {
                        // The full list, inactive cards included, is read again from the response
                        // so it can be masked.
                        list = customerCardModel2.getCustomerListCard();
                    }
                    // Mask the card numbers before the active cards are cached as JSON
                    ArrayList maskedCards = null;
                    if (list != null) {
                        maskedCards = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (CardInfo cardInfo : (List<CardInfo>) list) {
                            // setMaskingCardNumber changes the CardInfo objects themselves. The
                            // active cards already passed to showCardList are the same instances,
                            // so they carry the masked number too.
                            cardInfo.setMaskingCardNumber(AppHelper.maskCardNumber(cardInfo.getCardNumber()));
                            maskedCards.add(cardInfo);
                        }
                    }
                    GlobalPrefs instance = GlobalPrefs.getInstance();
                    ArrayList cachedCards = new ArrayList();
                    // The active filter runs a second time so the cache holds the same cards the
                    // view was shown, now masked. If no card is active, the JSON of an empty list
                    // is stored.
                    for (CardInfo creditCard : (ArrayList<CardInfo>) maskedCards) {
                        if (app.util2.AppUtilsKt.isActiveCard(creditCard)) {
                            cachedCards.add(creditCard);
                        }
                    }
                    // The JSON string goes into the languageCode field of the GlobalPrefs
                    // singleton and replaces any earlier value.
                    instance.languageCode = new Gson().toJson(cachedCards);
                } else {
                    // A model without a card list shows EMPTY_CARD. The return after this branch
                    // keeps the null-model message below from also running.
                    creditCardPresenterImpl.view.onMessage("", RequestStatus.EMPTY_CARD);
                }
                return;
            }
            // Reached only when the results model is null.
            creditCardPresenterImpl.view.onMessage("", RequestStatus.EMPTY_CARD);
            return;
        }
        String messageCode2 = customerCardResponse.getMessageCode();
        // The code is matched by String.hashCode first and then confirmed with equals. For
        // example, "00" hashes to 48 * 31 + 48 = 1536, "T1" to 2653 and "SC2" to 81890.
        int hashCode = messageCode2.hashCode();
        if (hashCode != 1536) {
            if (hashCode != 2653) {
                if (hashCode == 81890 && messageCode2.equals("SC2")) {
                    // SC2 asks the view to refresh its cards instead of showing a message.
                    creditCardPresenterImpl.view.refreshCards();
                    return;
                }
            } else if (messageCode2.equals("T1")) {
                creditCardPresenterImpl.view.onMessage("", RequestStatus.TIME_OUT);
                return;
            }
        } else if (messageCode2.equals("00")) {
            // A failed response with code "00" still shows cards when a list is present, filtered
            // to active ones. Unlike the success branch, it passes the model's paging values and
            // does no masking or caching.
            if (customerCardResponse.getResults() != null) {
                CustomerCardModel customerCardModel3 = (CustomerCardModel) customerCardResponse.getResults();
                if ((customerCardModel3 != null ? customerCardModel3.getCustomerListCard() : null) != null) {
                    CardListView cardListView2 = creditCardPresenterImpl.view;
                    CustomerCardModel customerCardModel4 = (CustomerCardModel) customerCardResponse.getResults();
                    Iterable customerListCard3;
                    List activeCards;
                    if (customerCardModel4 != null && (customerListCard3 = customerCardModel4.getCustomerListCard()) != null) {
                        activeCards = new ArrayList();
                        for (Object card : customerListCard3) {
                            Boolean isActiveCard = app.util2.AppUtilsKt.isActiveCard((CardInfo) card);
                            if (isActiveCard.booleanValue()) {
                                activeCards.add(card);
                            }
                        }
                    } else {
                        // The empty-list fallback covers a model or list that is null when read
                        // again.
                        activeCards = EmptyList.INSTANCE;
                    }
                    CustomerCardModel customerCardModel5 = (CustomerCardModel) customerCardResponse.getResults();
                    Boolean canNextPage = customerCardModel5 != null ? customerCardModel5.getCanNextPage() : null;
                    CustomerCardModel customerCardModel6 = (CustomerCardModel) customerCardResponse.getResults();
                    Integer totalListCredit = customerCardModel6 != null ? customerCardModel6.getTotalListCredit() : null;
                    CustomerCardModel customerCardModel7 = (CustomerCardModel) customerCardResponse.getResults();
                    Integer page = customerCardModel7 != null ? customerCardModel7.getPage() : null;
                    cardListView2.showCardList(activeCards, canNextPage, totalListCredit, page);
                    return;
                }
            }
            creditCardPresenterImpl.view.onMessage("", RequestStatus.EMPTY_CARD);
            return;
        }
        // Any other code ends here, and so does a hash hit whose equals check failed. The message
        // is shown, or an empty string when it is null or empty.
        if (customerCardResponse.getMessage() == null || Intrinsics.areEqual(customerCardResponse.getMessage(), "")) {
            app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, "");
        } else {
            app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, customerCardResponse.getMessage());
        }
    }
}
