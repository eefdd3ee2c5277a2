package app.network.api;

import d.z.c.j_2;

import api.model.ResultDataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * no fields, so calls on the shared instance share no state here
 */
public final class ResultDataParser implements g {
    public static final ResultDataParser instance = new ResultDataParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // throws NullPointerException on a null decryption result
        String json = decryptResponse.toString();
        return (ResultDataResponse) new m.g.e.j_2().c(json, ResultDataResponse.class);
    }
}
