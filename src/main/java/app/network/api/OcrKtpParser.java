package app.network.api;

import d.z.c.j_2;

import api.model.OcrKtpResponse;
import app.ui.callbacks.JsonHelper;

import m.g.e.p_2;
import m.g.e.s_2;

import p.c.p.g;

public final class OcrKtpParser implements g {
    public static final OcrKtpParser instance = new OcrKtpParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // stored as p_2; this compiles only because s_2 is assignable to p_2
        p_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        j_2.c(jsonHelper);
        // unlike the decrypting parsers, the raw input text is used as-is, with no
        // AppHelper.decryptResponse step
        String json = jsonObject.toString();
        j_2.e(json, "jsonObject.toString()");
        return (OcrKtpResponse) jsonHelper.fromJson(json, OcrKtpResponse.class);
    }
}
