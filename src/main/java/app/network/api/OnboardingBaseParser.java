package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.OnboardingBaseResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * produces OnboardingBaseResponse, same as OnboardingBaseListParser; stateless shared instance
 */
public final class OnboardingBaseParser implements Function {
    public static final OnboardingBaseParser instance = new OnboardingBaseParser();
    public static final OnboardingBaseParser INSTANCE = instance;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // throws NullPointerException if decryptResponse returns null
        String json = decryptResponse.toString();
        // Callers must pass a JsonObject; other types throw ClassCastException here.
        // Gson maps only the decrypted JSON; keys missing from it leave fields at their defaults.
        return new com.google.gson.Gson().fromJson(json, OnboardingBaseResponse.class);
    }
}
