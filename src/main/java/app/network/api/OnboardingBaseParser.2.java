package app.network.api;

import api.model.OnboardingBaseResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import p.c.p.g;

public final class OnboardingBaseParser implements g {
    public static final OnboardingBaseParser INSTANCE = new OnboardingBaseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // Callers must pass a JsonObject; other types throw ClassCastException here.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Gson maps only the decrypted JSON; keys missing from it leave fields at their defaults.
        return (OnboardingBaseResponse) new Gson().fromJson(decryptResponse.toString(), OnboardingBaseResponse.class);
    }
}
