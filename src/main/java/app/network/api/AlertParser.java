package app.network.api;

import d.z.c.j_2;

import api.model.AlertResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * stateless mapper to AlertResponse; the shared instance serves every call
 */
public final class AlertParser implements g {
    public static final AlertParser instance = new AlertParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // non-s_2 input fails with ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (AlertResponse) new m.g.e.j_2().c(json, AlertResponse.class);
    }
}
