/*
 * Builds a KPBaseResponse from a JsonObject by decrypting it with AppHelper.decryptResponse and
 * letting a new Gson read the JSONObject's text.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.KPBaseResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class KPBaseSetParser implements Function {
    public static final KPBaseSetParser instance = new KPBaseSetParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // The returned JSONObject, not the original input, is the source of every field that Gson
        // sets.
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, KPBaseResponse.class);
    }
}
