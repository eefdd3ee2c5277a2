package app.network.api;

import d.z.c.j_2;

import api.model.TelephonyConfigRequest;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * produces a TelephonyConfigRequest from a decrypted response; the instance holds no state
 */
public final class TelephonyConfigParser implements g {
    public static final TelephonyConfigParser instance = new TelephonyConfigParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // any input that is not an s_2 throws ClassCastException here
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (TelephonyConfigRequest) new m.g.e.j_2().c(json, TelephonyConfigRequest.class);
    }
}
