package app.network.api;

import d.z.c.j_2;

import api.model.NikValidateResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * stateless; reuse the shared instance rather than constructing new ones
 */
public final class NikValidateParser implements g {
    public static final NikValidateParser instance = new NikValidateParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // a null decryptResponse result fails here with NullPointerException
        String json = decryptResponse.toString();
        return (NikValidateResponse) new m.g.e.j_2().c(json, NikValidateResponse.class);
    }
}
