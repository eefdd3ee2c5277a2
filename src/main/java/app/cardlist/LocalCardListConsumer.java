/*
 * Fills the credit-limit screen from cached cards instead of a fresh card list. After it checks
 * the lookup response and then the terms response, it parses the JSON array that
 * CardListSuccessConsumer stored in GlobalPrefs.languageCode into CardInfo objects. Any parse
 * failure is recorded, shown through showError and replaced by an empty card list, so
 * showCreditLimitData is still called.
 */
package app.cardlist;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.card.response.LookUpTncMappingCCList;
import app.creditlimit.view.IncreaseCreditLimitView;
import app.model.CardInfo;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;

public final class LocalCardListConsumer implements io.reactivex.functions.Consumer {
    public final PaymentPresenter presenter;

    public LocalCardListConsumer(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        PaymentPresenter paymentPresenter = this.presenter;
        LookUpTncMappingCCList lookUpTncMappingCCList = (LookUpTncMappingCCList) obj;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        paymentPresenter.view.showProgress();
        // The lookup response is checked before the terms response, so when both fail only the
        // lookup message reaches showNotice.
        if (!lookUpTncMappingCCList.lookUpResponse.isSuccess()) {
            paymentPresenter.view.showNotice(lookUpTncMappingCCList.lookUpResponse.getMessage());
        } else if (!lookUpTncMappingCCList.tncResponse.isSuccess()) {
            paymentPresenter.view.showAlert(lookUpTncMappingCCList.tncResponse.getMessage());
        } else {
            IncreaseCreditLimitView increaseCreditLimitView = paymentPresenter.view;
            List cards = new ArrayList();
            GlobalPrefs instance = GlobalPrefs.getInstance();
            try {
                // A cached string that is not a JSON array makes this constructor throw a
                // JSONException, which the catch below turns into an empty card list.
                JSONArray jSONArray = new JSONArray(instance.languageCode);
                int length = jSONArray.length();
                int i = 0;
                while (i < length) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // getString throws when any of these six keys is missing. One bad element
                    // discards every card parsed before it, because the catch replaces the whole
                    // list.
                    String string = jSONObject.getString("card_number");
                    String string2 = jSONObject.getString("relation");
                    String string3 = jSONObject.getString("masking_card_number");
                    String string4 = jSONObject.getString("credit_limit_balance");
                    String string5 = jSONObject.getString("card_curr");
                    String string6 = jSONObject.getString("card_holder_short_name");
                    // Only these six fields are restored, read one by one from JSON; any other
                    // CardInfo field keeps whatever new CardInfo() sets.
                    CardInfo cardInfo = new CardInfo();
                    cardInfo.setCardNumber(string);
                    cardInfo.setRelation(string2);
                    cardInfo.setMaskingCardNumber(string3);
                    cardInfo.setCreditLimitBalance(string4);
                    cardInfo.setCardCurr(string5);
                    cardInfo.setCardHolderShortName(string6);
                    cards.add(cardInfo);
                    i++;
                }
            } catch (Exception e2) {
                AppHelper.recordError(e2);
                StringBuilder o = new StringBuilder("getCreditCardDataLocal: ");
                o.append(e2);
                o.toString();
                // The error is shown, yet the screen below still gets the terms and lookup
                // results, with no cards.
                paymentPresenter.view.showError(e2);
                cards = EmptyList.INSTANCE;
            }
            // Null results become empty lists here, as in CardListSuccessConsumer, so the view
            // never receives null.
            List tncResults = (List) lookUpTncMappingCCList.tncResponse.getResults();
            if (tncResults == null) {
                tncResults = EmptyList.INSTANCE;
            }
            List lookupResults = (List) lookUpTncMappingCCList.lookUpResponse.getResults();
            if (lookupResults == null) {
                lookupResults = EmptyList.INSTANCE;
            }
            increaseCreditLimitView.showCreditLimitData(cards, tncResults, lookupResults);
        }
    }
}
