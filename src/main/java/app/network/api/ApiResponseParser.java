package app.network.api;

import d.z.c.j_2;

import api.model.ApiResponse2;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * maps a decrypted response to ApiResponse2; the shared instance keeps no state
 */
public final class ApiResponseParser implements g {
    public static final ApiResponseParser instance = new ApiResponseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // wrong input type fails with ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (ApiResponse2) new m.g.e.j_2().c(json, ApiResponse2.class);
    }
}
