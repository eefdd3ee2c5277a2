/*
 * Consumes a CustomerCardResponse for a CreditCardPresenterImpl, and each path ends in a card list
 * with paging values, an EMPTY_CARD or TIME_OUT message, a refresh request, or an error message.
 * The success flag picks the branch, and the message code picks the outcome. Cards are passed on
 * unfiltered and nothing is cached.
 */
package app.card.handler;

import app.credit.CardListView;
import app.feature.listener.RequestStatus;
import app.creditcard.CustomerCardModel;
import app.creditcard.CustomerCardResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class CardListHandler implements io.reactivex.functions.Consumer {
    public final CreditCardPresenterImpl owner;

    public CardListHandler(CreditCardPresenterImpl creditCardPresenterImpl) {
        this.owner = creditCardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        CreditCardPresenterImpl creditCardPresenterImpl = this.owner;
        CustomerCardResponse customerCardResponse = (CustomerCardResponse) obj;
        Object obj2 = null;
        if (customerCardResponse.isSuccess()) {
            String messageCode = customerCardResponse.getMessageCode();
            // On a successful response, any code other than "00" is an error. Here T1 gives the
            // generic empty-string error, not the TIME_OUT message used on the failure branch.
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
                    // The list goes to the view together with the model's canNextPage,
                    // totalListCredit and page values, unchanged.
                    creditCardPresenterImpl.view.showCardList(customerCardModel.getCustomerListCard(), customerCardModel.getCanNextPage(), customerCardModel.getTotalListCredit(), customerCardModel.getPage());
                } else {
                    creditCardPresenterImpl.view.onMessage("", RequestStatus.EMPTY_CARD);
                }
                // obj2 is set only when a model was present, so it works as a flag. A null model
                // leaves it null, and the check below then shows EMPTY_CARD.
                obj2 = Unit.INSTANCE;
            }
            if (obj2 == null) {
                creditCardPresenterImpl.view.onMessage("", RequestStatus.EMPTY_CARD);
            }
        } else {
            String messageCode2 = customerCardResponse.getMessageCode();
            // The code is matched by String.hashCode first and then confirmed with equals. For
            // example, "00" hashes to 48 * 31 + 48 = 1536, "T1" to 2653 and "SC2" to 81890.
            int hashCode = messageCode2.hashCode();
            if (hashCode != 1536) {
                if (hashCode != 2653) {
                    // SC2 asks the view to refresh its cards instead of showing a message.
                    if (hashCode == 81890 && messageCode2.equals("SC2")) {
                        creditCardPresenterImpl.view.refreshCards();
                        return;
                    }
                } else if (messageCode2.equals("T1")) {
                    creditCardPresenterImpl.view.onMessage("", RequestStatus.TIME_OUT);
                    return;
                }
            } else if (messageCode2.equals("00")) {
                if (customerCardResponse.getResults() != null) {
                    CustomerCardModel customerCardModel2 = (CustomerCardModel) customerCardResponse.getResults();
                    if ((customerCardModel2 != null ? customerCardModel2.getCustomerListCard() : null) != null) {
                        CardListView cardListView = creditCardPresenterImpl.view;
                        CustomerCardModel customerCardModel3 = (CustomerCardModel) customerCardResponse.getResults();
                        List list;
                        // The model is read again from the response for each value, and the
                        // empty-list fallback covers a null model or list at that point.
                        if (customerCardModel3 == null || (list = customerCardModel3.getCustomerListCard()) == null) {
                            list = EmptyList.INSTANCE;
                        }
                        CustomerCardModel customerCardModel4 = (CustomerCardModel) customerCardResponse.getResults();
                        Boolean canNextPage = customerCardModel4 != null ? customerCardModel4.getCanNextPage() : null;
                        CustomerCardModel customerCardModel5 = (CustomerCardModel) customerCardResponse.getResults();
                        Integer totalListCredit = customerCardModel5 != null ? customerCardModel5.getTotalListCredit() : null;
                        CustomerCardModel customerCardModel6 = (CustomerCardModel) customerCardResponse.getResults();
                        Integer page = customerCardModel6 != null ? customerCardModel6.getPage() : null;
                        cardListView.showCardList(list, canNextPage, totalListCredit, page);
                        return;
                    }
                }
                creditCardPresenterImpl.view.onMessage("", RequestStatus.EMPTY_CARD);
                return;
            }
            // Any other code ends here, and so does a hash hit whose equals check failed. The
            // message is shown, or an empty string when it is null or empty.
            if (customerCardResponse.getMessage() == null || Intrinsics.areEqual(customerCardResponse.getMessage(), "")) {
                app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, "");
            } else {
                app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, customerCardResponse.getMessage());
            }
        }
    }
}
