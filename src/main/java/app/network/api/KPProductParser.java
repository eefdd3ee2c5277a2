package app.network.api;

import d.z.c.j_2;

import api.model.KPProductResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * maps a decrypted response to KPProductResponse; the shared instance has no fields
 */
public final class KPProductParser implements g {
    public static final KPProductParser instance = new KPProductParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // input other than s_2 throws ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (KPProductResponse) new m.g.e.j_2().c(json, KPProductResponse.class);
    }
}
