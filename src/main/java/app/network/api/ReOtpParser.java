package app.network.api;

import d.z.c.j_2;

import api.model.ReOtpResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * field-free, so the single shared instance serves all calls
 */
public final class ReOtpParser implements g {
    public static final ReOtpParser instance = new ReOtpParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // NullPointerException here if nothing comes back from decryption
        String json = decryptResponse.toString();
        return (ReOtpResponse) new m.g.e.j_2().c(json, ReOtpResponse.class);
    }
}
