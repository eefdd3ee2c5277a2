package app.emailverification.repository;

import app.emailverification.model.AuthPasscodeResponse;
import app.util3.AppHelper;

import d.z.c.Intrinsics;

import m.g.e.Gson;
import m.g.e.JsonObject;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless singleton. It decrypts the body with AppHelper, then binds the result to
 * AuthPasscodeResponse, using a fresh Gson per call.
 */
public final class StatusResponseParser implements g {
    public static final StatusResponseParser INSTANCE = new StatusResponseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.f(jsonObject, "jsonObject");
        JSONObject decrypted = AppHelper.decryptResponse(jsonObject);
        return (AuthPasscodeResponse) new Gson().fromJson(decrypted.toString(), AuthPasscodeResponse.class);
    }
}
