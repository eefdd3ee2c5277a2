package app.network.api;

import d.z.c.j_2;

import api.model.KPBaseResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * same steps and result type as KPBaseParser; one shared stateless instance
 */
public final class KPBaseListParser implements g {
    public static final KPBaseListParser instance = new KPBaseListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // ClassCastException for a non-s_2 argument
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (KPBaseResponse) new m.g.e.j_2().c(json, KPBaseResponse.class);
    }
}
