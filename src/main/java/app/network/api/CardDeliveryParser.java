package app.network.api;

import d.z.c.j_2;

import api.model.OnboardingCardDeliveryRequest;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * yields an OnboardingCardDeliveryRequest from the decrypted response; the shared instance holds
 * no state
 */
public final class CardDeliveryParser implements g {
    public static final CardDeliveryParser instance = new CardDeliveryParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String.valueOf(decryptResponse);
        // throws NullPointerException if decryptResponse returned null
        String json = decryptResponse.toString();
        return (OnboardingCardDeliveryRequest) new m.g.e.j_2().c(json, OnboardingCardDeliveryRequest.class);
    }
}
