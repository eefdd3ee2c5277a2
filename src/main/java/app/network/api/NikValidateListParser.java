package app.network.api;

import d.z.c.j_2;

import api.model.NikValidateResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * same steps and result type as NikValidateParser; one shared stateless instance
 */
public final class NikValidateListParser implements g {
    public static final NikValidateListParser instance = new NikValidateListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // NullPointerException here if decryptResponse returns null
        String json = decryptResponse.toString();
        return (NikValidateResponse) new m.g.e.j_2().c(json, NikValidateResponse.class);
    }
}
