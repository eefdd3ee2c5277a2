package app.network.api;

import d.z.c.j_2;

import api.model.FinanceResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * stateless mapper to FinanceResponse; reuse the shared instance
 */
public final class FinanceParser implements g {
    public static final FinanceParser instance = new FinanceParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // input that is not an s_2 fails with ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (FinanceResponse) new m.g.e.j_2().c(json, FinanceResponse.class);
    }
}
