/*
 * Two-stream counterpart of CardLookUpCombiner. It pairs a lookup response with a terms response
 * and fills the card-list slot with a new, empty CustomerCardResponse; LocalCardListConsumer reads
 * its cards from the cache and never checks that slot.
 */
package app.cardlist;

import kotlin.jvm.internal.Intrinsics;

import app.card.response.DrareZaTncResponse;
import app.card.response.LookUpResponse;
import app.card.response.LookUpTncMappingCCList;
import app.creditcard.CustomerCardResponse;

public final class CardLookUpFactory implements io.reactivex.functions.BiFunction {
    public static final CardLookUpFactory INSTANCE = new CardLookUpFactory();

    @Override
    public final Object apply(Object obj, Object obj2) {
        LookUpResponse lookUpResponse = (LookUpResponse) obj;
        DrareZaTncResponse drareZaTncResponse = (DrareZaTncResponse) obj2;
        Intrinsics.checkNotNullParameter(lookUpResponse, "lookUp");
        Intrinsics.checkNotNullParameter(drareZaTncResponse, "tnc");
        // A new placeholder is built on each call, so no card response object is shared between
        // emissions.
        return new LookUpTncMappingCCList(lookUpResponse, drareZaTncResponse, new CustomerCardResponse());
    }
}
