package app.cardlist;

import d.z.c.Intrinsics;

import app.card.response.DrareZaTncResponse;
import app.card.response.LookUpResponse;
import app.card.response.LookUpTncMappingCCList;
import app.creditcard.CustomerCardResponse;

/**
 * Merges the look-up, terms and card-list responses into one LookUpTncMappingCCList. The lookUp,
 * tnc, ccList order must match the holder's constructor.
 */
public final class CardLookUpCombiner implements p.c.p.f {
    public static final CardLookUpCombiner INSTANCE = new CardLookUpCombiner();

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        LookUpResponse lookUpResponse = (LookUpResponse) obj;
        DrareZaTncResponse drareZaTncResponse = (DrareZaTncResponse) obj2;
        CustomerCardResponse customerCardResponse = (CustomerCardResponse) obj3;
        Intrinsics.f(lookUpResponse, "lookUp");
        Intrinsics.f(drareZaTncResponse, "tnc");
        Intrinsics.f(customerCardResponse, "ccList");
        return new LookUpTncMappingCCList(lookUpResponse, drareZaTncResponse, customerCardResponse);
    }
}
