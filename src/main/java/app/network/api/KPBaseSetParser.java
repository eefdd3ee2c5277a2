package app.network.api;

import d.z.c.j_2;

import api.model.KPBaseResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * identical to KPBaseParser in steps and result type; the instance holds no state
 */
public final class KPBaseSetParser implements g {
    public static final KPBaseSetParser instance = new KPBaseSetParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // ClassCastException for input other than s_2
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (KPBaseResponse) new m.g.e.j_2().c(json, KPBaseResponse.class);
    }
}
