package app.network.api;

import d.z.c.j_2;

import api.model.Onboarding01Response;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * same steps and result type as Onboarding01Parser; one stateless shared instance
 */
public final class Onboarding01ListParser implements g {
    public static final Onboarding01ListParser instance = new Onboarding01ListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // NullPointerException here if decryption yields null
        String json = decryptResponse.toString();
        return (Onboarding01Response) new m.g.e.j_2().c(json, Onboarding01Response.class);
    }
}
