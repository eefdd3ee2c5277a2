package app.cardlist;

import d.z.c.Intrinsics;

import app.card.response.DrareZaTncResponse;
import app.card.response.LookUpResponse;
import app.card.response.LookUpTncMappingCCList;
import app.creditcard.CustomerCardResponse;

/**
 * Pairs a look-up and a terms response into the same holder CardLookUpCombiner builds, keeping its
 * lookUp, tnc, ccList order.
 */
public final class CardLookUpFactory implements p.c.p.b {
    public static final CardLookUpFactory INSTANCE = new CardLookUpFactory();

    @Override
    public final Object a(Object obj, Object obj2) {
        LookUpResponse lookUpResponse = (LookUpResponse) obj;
        DrareZaTncResponse drareZaTncResponse = (DrareZaTncResponse) obj2;
        Intrinsics.f(lookUpResponse, "lookUp");
        Intrinsics.f(drareZaTncResponse, "tnc");
        // The card-list slot gets a newly constructed CustomerCardResponse, so no card data from
        // the server travels with this result.
        return new LookUpTncMappingCCList(lookUpResponse, drareZaTncResponse, new CustomerCardResponse());
    }
}
