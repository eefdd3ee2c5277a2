/*
 * Combines the card, lookup and tnc responses into one DrareZaZippedResponse as an RxJava
 * Function3, so a single consumer can handle all three together. The shared INSTANCE holds no
 * state.
 */
package app.card2;

import kotlin.jvm.internal.Intrinsics;

import app.creditcard.CustomerCardResponse;
import app.card.response.DrareZaLookupResponse;
import app.card.response.DrareZaTncResponse;
import app.card.response.DrareZaZippedResponse;

public final class CreditDataWithHeaderFactory implements io.reactivex.functions.Function3<CustomerCardResponse, DrareZaLookupResponse, DrareZaTncResponse, DrareZaZippedResponse> {
    public static final CreditDataWithHeaderFactory INSTANCE = new CreditDataWithHeaderFactory();

    @Override
    public final DrareZaZippedResponse apply(CustomerCardResponse creditData, DrareZaLookupResponse lookup, DrareZaTncResponse tnc) {
        Intrinsics.checkNotNullParameter(creditData, "creditData");
        Intrinsics.checkNotNullParameter(lookup, "lookup");
        Intrinsics.checkNotNullParameter(tnc, "tnc");
        // The constructor takes tnc, lookup and card data in that order, which is the reverse of
        // this method's parameters. Keep that order when editing.
        return new DrareZaZippedResponse(tnc, lookup, creditData);
    }
}
