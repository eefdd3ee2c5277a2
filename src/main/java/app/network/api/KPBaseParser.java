package app.network.api;

import d.z.c.j_2;

import api.model.KPBaseResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * stateless; same steps as KPBaseListParser, KPBaseSetParser and KPBaseMapParser
 */
public final class KPBaseParser implements g {
    public static final KPBaseParser instance = new KPBaseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // rejects non-s_2 input with ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (KPBaseResponse) new m.g.e.j_2().c(json, KPBaseResponse.class);
    }
}
