package app.card2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.model.CardInfo;
import app.creditcard.CustomerCardModel;
import app.card.response.DrareZaZippedResponse;
import app.drareza.DrareZaView;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;

/**
 * Handles the zipped card, lookup and terms responses. They are checked in that order, and the
 * first failure ends handling, so messages from later parts are never shown.
 */
public final class CreditDataCombineHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object obj) {
        CardPresenter this$0 = this.owner;
        DrareZaZippedResponse zipped = (DrareZaZippedResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        // A card failure is reported through showTenureError and stops handling before lookup and
        // terms are checked.
        if (!zipped.creditCardResponse.isSuccess()) {
            this$0.view.showTenureError(zipped.creditCardResponse.getMessage());
            return;
        }
        if (!zipped.drareZaLookupResponse.isSuccess()) {
            this$0.view.showAmountError(zipped.drareZaLookupResponse.getMessage());
        } else if (!zipped.drareZaTncResponse.isSuccess()) {
            this$0.view.showInterestRate(zipped.drareZaTncResponse.getMessage());
        } else {
            List customerListCard;
            CustomerCardModel results = zipped.creditCardResponse.getResults();
            List cardInfosMasked = null;
            Iterable list = results != null ? results.getCustomerListCard() : null;
            if (list != null) {
                // setMaskingCardNumber changes the CardInfo objects in place. Because those same
                // objects are also in list, the cards shown below carry the masked number too.
                ArrayList content = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (CardInfo cardInfo : (Iterable<CardInfo>) list) {
                    cardInfo.setMaskingCardNumber(AppHelper.maskCardNumber(cardInfo.getCardNumber()));
                    content.add(cardInfo);
                }
                cardInfosMasked = content;
            }
            GlobalPrefs prefs = GlobalPrefs.getInstance();
            // Cache the active cards as JSON for later local reads
            ArrayList cardInfos = new ArrayList();
            // The cached cards and the cards shown both keep only entries for which isActiveCard returns
            // true, so the two sets match.
            if (cardInfosMasked != null) {
                for (Object card : cardInfosMasked) {
                    if (app.util2.AppUtilsKt.isActiveCard((CardInfo) card)) {
                        cardInfos.add(card);
                    }
                }
            }
            // The filtered cards are written as JSON into prefs.languageCode.
            // LocalCreditCardHandler reads this same field back.
            prefs.languageCode = new com.google.gson.Gson().toJson(cardInfos);
            DrareZaView drareZaView = this$0.view;
            if (list != null) {
                ArrayList activeCards = new ArrayList();
                customerListCard = activeCards;
                for (Object card : list) {
                    if (app.util2.AppUtilsKt.isActiveCard((CardInfo) card)) {
                        activeCards.add(card);
                    }
                }
            } else {
                // When there is no card list, EmptyList.INSTANCE is used in place of null.
                customerListCard = EmptyList.INSTANCE;
            }
            List lookupResults = (List) zipped.drareZaLookupResponse.getResults();
            // A null lookup result falls back to EmptyList.INSTANCE, so a null list is not passed on.
            if (lookupResults == null) {
                lookupResults = EmptyList.INSTANCE;
            }
            List tncResults = (List) zipped.drareZaTncResponse.getResults();
            // A null terms result falls back to EmptyList.INSTANCE in the same way.
            if (tncResults == null) {
                tncResults = EmptyList.INSTANCE;
            }
            drareZaView.showDrareZaData(customerListCard, lookupResults, tncResults);
        }
    }

    public CreditDataCombineHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
