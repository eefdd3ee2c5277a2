package app.network.api;

import d.z.c.j_2;

import api.model.FaceCompareResponse2;
import app.ui.callbacks.JsonHelper;

import m.g.e.p_2;
import m.g.e.s_2;

import p.c.p.g;

public final class FaceCompareParser implements g {
    public static final FaceCompareParser instance = new FaceCompareParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // the s_2 cast rejects other input with ClassCastException; afterwards only the p_2 view
        // is used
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
        // raw input text goes straight to JsonHelper; nothing is decrypted first
        String json = jsonObject.toString();
        j_2.e(json, "jsonObject.toString()");
        return (FaceCompareResponse2) jsonHelper.fromJson(json, FaceCompareResponse2.class);
    }
}
