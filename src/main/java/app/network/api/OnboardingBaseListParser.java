/*
 * Converts a JsonObject into an OnboardingBaseResponse by running it through
 * AppHelper.decryptResponse and binding the decrypted JSONObject's text with Gson; the instance
 * keeps no state.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.OnboardingBaseResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class OnboardingBaseListParser implements Function {
    public static final OnboardingBaseListParser instance = new OnboardingBaseListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // Serialised to text because the Gson call below takes a String, not an org.json object.
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, OnboardingBaseResponse.class);
    }
}
