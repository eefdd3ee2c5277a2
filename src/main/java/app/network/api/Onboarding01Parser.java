/*
 * Maps a JsonObject to Onboarding01Response: AppHelper.decryptResponse supplies a JSONObject, its
 * text goes to Gson, and the model comes back as Object.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.Onboarding01Response;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class Onboarding01Parser implements Function {
    public static final Onboarding01Parser instance = new Onboarding01Parser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Parsing failures throw from apply, and RxJava passes them to the subscriber's onError.
        return new com.google.gson.Gson().fromJson(json, Onboarding01Response.class);
    }
}
