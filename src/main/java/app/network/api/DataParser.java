package app.network.api;

import d.z.c.j_2;

import api.model.DataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * shared stateless instance; each call is independent of earlier ones
 */
public final class DataParser implements g {
    public static final DataParser instance = new DataParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // a null from decryptResponse throws NullPointerException here
        String json = decryptResponse.toString();
        return (DataResponse) new m.g.e.j_2().c(json, DataResponse.class);
    }
}
