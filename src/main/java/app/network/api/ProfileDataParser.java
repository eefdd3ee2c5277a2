package app.network.api;

import d.z.c.j_2;

import api.model.ProfileDataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * one shared, field-free instance; a fresh m.g.e.j_2 is made on every call
 */
public final class ProfileDataParser implements g {
    public static final ProfileDataParser instance = new ProfileDataParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // throws NullPointerException if decryptResponse returns null
        String json = decryptResponse.toString();
        return (ProfileDataResponse) new m.g.e.j_2().c(json, ProfileDataResponse.class);
    }
}
