/*
 * Handles the combined card-list, lookup and terms result. It checks the three responses in a
 * fixed order and shows only the first failure's message, each through a different view method.
 * When all three succeed, it masks every card number, caches the active cards as JSON in
 * GlobalPrefs.languageCode and passes the active cards, the terms results and the lookup results
 * to showCreditLimitData. LocalCardListConsumer later parses that cached JSON back into cards.
 */
package app.cardlist;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.card.response.LookUpTncMappingCCList;
import app.creditcard.CustomerCardModel;
import app.creditlimit.view.IncreaseCreditLimitView;
import app.model.CardInfo;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import com.google.gson.Gson;

public final class CardListSuccessConsumer implements io.reactivex.functions.Consumer {
    public final PaymentPresenter presenter;

    public CardListSuccessConsumer(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        PaymentPresenter paymentPresenter = this.presenter;
        LookUpTncMappingCCList lookUpTncMappingCCList = (LookUpTncMappingCCList) obj;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        paymentPresenter.view.showProgress();
        // The order matters: a failed card list hides any lookup or terms failure, because only
        // the first failing check reaches the view.
        if (!lookUpTncMappingCCList.ccListResponse.isSuccess()) {
            paymentPresenter.view.showPromptMessage(lookUpTncMappingCCList.ccListResponse.getMessage());
        } else if (!lookUpTncMappingCCList.lookUpResponse.isSuccess()) {
            paymentPresenter.view.showNotice(lookUpTncMappingCCList.lookUpResponse.getMessage());
        } else if (!lookUpTncMappingCCList.tncResponse.isSuccess()) {
            paymentPresenter.view.showAlert(lookUpTncMappingCCList.tncResponse.getMessage());
        } else {
            CustomerCardModel results = lookUpTncMappingCCList.ccListResponse.getResults();
            List customerListCard = results != null ? results.getCustomerListCard() : null;
            ArrayList maskedCards = null;
            if (customerListCard != null) {
                // Sizes the list to the card count; Kotlin's collectionSizeOrDefault falls back to
                // 10 only for an iterable that is not a collection.
                maskedCards = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(customerListCard, 10));
                for (CardInfo cardInfo : (List<CardInfo>) customerListCard) {
                    // Sets the masked number on the same CardInfo objects that customerListCard
                    // holds, so the active-card filter over customerListCard below also sees the
                    // masked numbers.
                    cardInfo.setMaskingCardNumber(AppHelper.maskCardNumber(cardInfo.getCardNumber()));
                    maskedCards.add(cardInfo);
                }
            }
            GlobalPrefs instance = GlobalPrefs.getInstance();
            ArrayList cachedCards = new ArrayList();
            if (maskedCards != null) {
                for (Object next : maskedCards) {
                    // Only active cards are cached. When the card list is null, cachedCards stays
                    // empty and Gson stores "[]".
                    if (app.util2.AppUtilsKt.isActiveCard((CardInfo) next)) {
                        cachedCards.add(next);
                    }
                }
            }
            // Each successful load overwrites the cached JSON, so the cache reflects the most
            // recent active set.
            instance.languageCode = new Gson().toJson(cachedCards);
            IncreaseCreditLimitView increaseCreditLimitView = paymentPresenter.view;
            List activeCards;
            // Filters customerListCard a second time instead of reusing cachedCards; the elements
            // are the same masked objects, so this list holds the same active cards.
            if (customerListCard != null) {
                activeCards = new ArrayList();
                for (Object next2 : customerListCard) {
                    Boolean isActiveCard = app.util2.AppUtilsKt.isActiveCard((CardInfo) next2);
                    Intrinsics.checkNotNullExpressionValue(isActiveCard, "isActiveCard(it)");
                    if (isActiveCard.booleanValue()) {
                        activeCards.add(next2);
                    }
                }
            } else {
                activeCards = EmptyList.INSTANCE;
            }
            // Null results become empty lists, so showCreditLimitData never receives null. For
            // example, null terms results and three lookup items give (active cards, [], the three
            // items).
            List tncResults = (List) lookUpTncMappingCCList.tncResponse.getResults();
            if (tncResults == null) {
                tncResults = EmptyList.INSTANCE;
            }
            List lookupResults = (List) lookUpTncMappingCCList.lookUpResponse.getResults();
            if (lookupResults == null) {
                lookupResults = EmptyList.INSTANCE;
            }
            increaseCreditLimitView.showCreditLimitData(activeCards, tncResults, lookupResults);
        }
    }
}
