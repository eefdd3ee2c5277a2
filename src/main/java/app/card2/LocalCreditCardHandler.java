/*
 * Handles a zipped lookup and tnc result by rebuilding the card list from JSON held in
 * GlobalPrefs.languageCode rather than from a card response. It then shows the cards together with
 * the lookup and tnc results. Loading is hidden first. A failed lookup shows its message through
 * showAmountError and stops; otherwise a failed tnc shows its message through showInterestRate and
 * stops. The card response inside the zipped object is never checked. The JSON read here has the
 * form written by CreditDataCombineHandler, which stores only cards that pass isActiveCard.
 */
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

public final class LocalCreditCardHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object obj) {
        List cardToSave;
        CardPresenter this$0 = this.owner;
        DrareZaZippedResponse zipped = (DrareZaZippedResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        // Lookup is checked before tnc, so when both have failed only the lookup message is shown.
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
                // Each array element must be an object holding all six keys. getString throws on a
                // missing key, and the catch below handles that.
                JSONArray result = new JSONArray(prefs.languageCode);
                int length = result.length();
                for (int i = 0; i < length; i++) {
                    JSONObject cardJson = result.getJSONObject(i);
                    String cardNumber = cardJson.getString("card_number");
                    String relation = cardJson.getString("relation");
                    String maskedCardNumber = cardJson.getString("masking_card_number");
                    String creditLimitBalance = cardJson.getString("credit_limit_balance");
                    String cardCurrency = cardJson.getString("card_curr");
                    String cardHolderShortName = cardJson.getString("card_holder_short_name");
                    // Only these six fields are restored. Every other CardInfo field keeps
                    // whatever the no-argument constructor sets.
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
                // Any failure discards cards already parsed. Example: with three objects where the
                // third lacks relation, the first two are dropped and showError runs. An empty
                // card list is still shown afterwards with the lookup and tnc data.
                AppHelper.recordException(e);
                String message = "getCreditCardDataLocal: " + e;
                this$0.view.showError(e);
                cardToSave = EmptyList.INSTANCE;
            }
            List lookupResults = (List) zipped.drareZaLookupResponse.getResults();
            // Null result lists fall back to EmptyList.INSTANCE, so showDrareZaData never receives
            // a null lookup or tnc list.
            if (lookupResults == null) {
                lookupResults = EmptyList.INSTANCE;
            }
            List tncResults = (List) zipped.drareZaTncResponse.getResults();
            if (tncResults == null) {
                tncResults = EmptyList.INSTANCE;
            }
            drareZaView.showDrareZaData(cardToSave, lookupResults, tncResults);
        }
    }

    public LocalCreditCardHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
