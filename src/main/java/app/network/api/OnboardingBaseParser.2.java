package app.network.api;

import api.model.OnboardingBaseResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class OnboardingBaseParser implements Function {
    public static final OnboardingBaseParser INSTANCE = new OnboardingBaseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Callers must pass a JsonObject; other types throw ClassCastException here.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Gson maps only the decrypted JSON; keys missing from it leave fields at their defaults.
        return (OnboardingBaseResponse) new Gson().fromJson(decryptResponse.toString(), OnboardingBaseResponse.class);
    }
}
