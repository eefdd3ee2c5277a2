package app.network.api;

import d.z.c.j_2;

import api.model.StatusDataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * stateless mapper to StatusDataResponse; callers reuse the shared instance
 */
public final class StatusDataParser implements g {
    public static final StatusDataParser instance = new StatusDataParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // ClassCastException here if the argument is not an s_2
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (StatusDataResponse) new m.g.e.j_2().c(json, StatusDataResponse.class);
    }
}
