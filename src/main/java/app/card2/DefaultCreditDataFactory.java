/*
 * Builds a DrareZaZippedResponse from only the lookup and tnc responses. The card slot is filled
 * with a freshly constructed CustomerCardResponse, so consumers still receive a card response
 * object.
 */
package app.card2;

import kotlin.jvm.internal.Intrinsics;

import app.creditcard.CustomerCardResponse;
import app.card.response.DrareZaLookupResponse;
import app.card.response.DrareZaTncResponse;
import app.card.response.DrareZaZippedResponse;

public final class DefaultCreditDataFactory implements io.reactivex.functions.BiFunction<DrareZaLookupResponse, DrareZaTncResponse, DrareZaZippedResponse> {
    public static final DefaultCreditDataFactory INSTANCE = new DefaultCreditDataFactory();

    @Override
    public final DrareZaZippedResponse apply(DrareZaLookupResponse lookup, DrareZaTncResponse tnc) {
        Intrinsics.checkNotNullParameter(lookup, "lookup");
        Intrinsics.checkNotNullParameter(tnc, "tnc");
        // The argument order matches CreditDataWithHeaderFactory: tnc, then lookup, then card
        // data.
        return new DrareZaZippedResponse(tnc, lookup, new CustomerCardResponse());
    }
}
