package app.network.api;

import d.z.c.j_2;

import api.model.ReOtpResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * returns a ReOtpResponse, as ReOtpParser does; the shared instance is stateless
 */
public final class ReOtpListParser implements g {
    public static final ReOtpListParser instance = new ReOtpListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // a null from decryptResponse throws NullPointerException
        String json = decryptResponse.toString();
        return (ReOtpResponse) new m.g.e.j_2().c(json, ReOtpResponse.class);
    }
}
