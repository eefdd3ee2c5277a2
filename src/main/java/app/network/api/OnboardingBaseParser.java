package app.network.api;

import d.z.c.j_2;

import api.model.OnboardingBaseResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * produces OnboardingBaseResponse, same as OnboardingBaseListParser; stateless shared instance
 */
public final class OnboardingBaseParser implements g {
    public static final OnboardingBaseParser instance = new OnboardingBaseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // throws NullPointerException if decryptResponse returns null
        String json = decryptResponse.toString();
        return (OnboardingBaseResponse) new m.g.e.j_2().c(json, OnboardingBaseResponse.class);
    }
}
