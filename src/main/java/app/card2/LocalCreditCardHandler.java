package app.card2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.CardInfo;
import app.card.response.DrareZaZippedResponse;
import app.drareza.DrareZaView;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;

/**
 * Works like CreditDataCombineHandler without the card response: the card list is rebuilt from the
 * JSON cached in prefs.languageCode.
 */
public final class LocalCreditCardHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object obj) {
        List cardToSave;
        CardPresenter this$0 = this.owner;
        DrareZaZippedResponse zipped = (DrareZaZippedResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        // Lookup is checked before terms, and only the first failure is reported.
        if (!zipped.drareZaLookupResponse.isSuccess()) {
            this$0.view.showAmountError(zipped.drareZaLookupResponse.getMessage());
        } else if (!zipped.drareZaTncResponse.isSuccess()) {
            this$0.view.showInterestRate(zipped.drareZaTncResponse.getMessage());
        } else {
            DrareZaView drareZaView = this$0.view;
            cardToSave = new ArrayList();
            GlobalPrefs prefs = GlobalPrefs.getInstance();
            // Rebuild the card list from the JSON cached in the preferences
            try {
                // Expects a JSON array of card objects. A value that is not such an array throws
                // and goes to the catch.
                JSONArray result = new JSONArray(prefs.languageCode);
                int length = result.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj1 = result.getJSONObject(i);
                    // These keys must match the JSON written to prefs.languageCode. getString
                    // throws if any of the six is missing.
                    String cardNumber = obj1.getString("card_number");
                    String relation = obj1.getString("relation");
                    String maskedCardNumber = obj1.getString("masking_card_number");
                    String creditLimitBalance = obj1.getString("credit_limit_balance");
                    String cardCurrency = obj1.getString("card_curr");
                    String cardHolderShortName = obj1.getString("card_holder_short_name");
                    CardInfo save = new CardInfo();
                    save.setCardNumber(cardNumber);
                    save.setRelation(relation);
                    save.setMaskingCardNumber(maskedCardNumber);
                    save.setCreditLimitBalance(creditLimitBalance);
                    save.setCardCurr(cardCurrency);
                    save.setCardHolderShortName(cardHolderShortName);
                    cardToSave.add(save);
                }
            } catch (Exception e) {
                AppHelper.recordException(e);
                String message = "getCreditCardDataLocal: " + e;
                this$0.view.showError(e);
                cardToSave = EmptyList.INSTANCE;
            }
            List arrayList = cardToSave;
            List arrayList2 = (List) zipped.drareZaLookupResponse.getResults();
            if (arrayList2 == null) {
                arrayList2 = EmptyList.INSTANCE;
            }
            List arrayList3 = (List) zipped.drareZaTncResponse.getResults();
            if (arrayList3 == null) {
                arrayList3 = EmptyList.INSTANCE;
            }
            drareZaView.showDrareZaData(arrayList, arrayList2, arrayList3);
        }
    }

    public LocalCreditCardHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
