package app.network.api;

import d.z.c.j_2;

import api.model.ResultDataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * returns a ResultDataResponse, as ResultDataParser does; the instance keeps no state
 */
public final class ResultDataListParser implements g {
    public static final ResultDataListParser instance = new ResultDataListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // NullPointerException if decryption yields null
        String json = decryptResponse.toString();
        return (ResultDataResponse) new m.g.e.j_2().c(json, ResultDataResponse.class);
    }
}
