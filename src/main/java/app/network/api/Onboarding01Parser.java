package app.network.api;

import d.z.c.j_2;

import api.model.Onboarding01Response;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * stateless mapper to Onboarding01Response; callers share the single instance
 */
public final class Onboarding01Parser implements g {
    public static final Onboarding01Parser instance = new Onboarding01Parser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // ClassCastException here if the argument is not an s_2
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (Onboarding01Response) new m.g.e.j_2().c(json, Onboarding01Response.class);
    }
}
