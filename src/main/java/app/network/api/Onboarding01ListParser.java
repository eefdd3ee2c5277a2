/*
 * Turns a JsonObject into an Onboarding01Response by decrypting it with AppHelper.decryptResponse
 * and reading the JSONObject's text with a fresh Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.Onboarding01Response;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class Onboarding01ListParser implements Function {
    public static final Onboarding01ListParser instance = new Onboarding01ListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // Null is rejected here after the cast, so decryption receives only a non-null JsonObject.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, Onboarding01Response.class);
    }
}
