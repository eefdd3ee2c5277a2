/*
 * Zip function for three streams. It packs a lookup response, a terms response and a customer card
 * response, in that argument order, into one LookUpTncMappingCCList, which CardListSuccessConsumer
 * then checks.
 */
package app.cardlist;

import kotlin.jvm.internal.Intrinsics;

import app.card.response.DrareZaTncResponse;
import app.card.response.LookUpResponse;
import app.card.response.LookUpTncMappingCCList;
import app.creditcard.CustomerCardResponse;

public final class CardLookUpCombiner implements io.reactivex.functions.Function3 {
    public static final CardLookUpCombiner INSTANCE = new CardLookUpCombiner();

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        LookUpResponse lookUpResponse = (LookUpResponse) obj;
        DrareZaTncResponse drareZaTncResponse = (DrareZaTncResponse) obj2;
        CustomerCardResponse customerCardResponse = (CustomerCardResponse) obj3;
        // Each argument is checked before construction, so a null emission fails with a
        // NullPointerException that names the argument.
        Intrinsics.checkNotNullParameter(lookUpResponse, "lookUp");
        Intrinsics.checkNotNullParameter(drareZaTncResponse, "tnc");
        Intrinsics.checkNotNullParameter(customerCardResponse, "ccList");
        return new LookUpTncMappingCCList(lookUpResponse, drareZaTncResponse, customerCardResponse);
    }
}
