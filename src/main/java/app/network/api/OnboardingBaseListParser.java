package app.network.api;

import d.z.c.j_2;

import api.model.OnboardingBaseResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * same result type and steps as OnboardingBaseParser; callers share the one instance
 */
public final class OnboardingBaseListParser implements g {
    public static final OnboardingBaseListParser instance = new OnboardingBaseListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // a null decryption result throws NullPointerException
        String json = decryptResponse.toString();
        return (OnboardingBaseResponse) new m.g.e.j_2().c(json, OnboardingBaseResponse.class);
    }
}
