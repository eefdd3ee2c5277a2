package app.emailverification.repository;

import app.emailverification.model.VerifyOtpResponse;
import app.util3.AppHelper;

import d.z.c.Intrinsics;

import m.g.e.Gson;
import m.g.e.JsonObject;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless singleton. It decrypts the body with AppHelper, then binds the JSON text to
 * VerifyOtpResponse, building a new Gson on every call.
 */
public final class EmailVerificationResponseParser implements g {
    public static final EmailVerificationResponseParser INSTANCE = new EmailVerificationResponseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.f(jsonObject, "jsonObject");
        JSONObject decrypted = AppHelper.decryptResponse(jsonObject);
        return (VerifyOtpResponse) new Gson().fromJson(decrypted.toString(), VerifyOtpResponse.class);
    }
}
