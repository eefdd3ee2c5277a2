package app.emailverification.repository;

import app.emailverification.model.ReOtpResponse;
import app.util3.AppHelper;

import d.z.c.Intrinsics;

import m.g.e.Gson;
import m.g.e.JsonObject;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless singleton. It decrypts with AppHelper, then binds the result to ReOtpResponse, using a
 * fresh Gson per call.
 */
public final class ResultResponseParser implements g {
    public static final ResultResponseParser INSTANCE = new ResultResponseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.f(jsonObject, "jsonObject");
        JSONObject decrypted = AppHelper.decryptResponse(jsonObject);
        return (ReOtpResponse) new Gson().fromJson(decrypted.toString(), ReOtpResponse.class);
    }
}
