/*
 * Turns a JsonObject into a KPBaseResponse by decrypting it with AppHelper.decryptResponse and
 * reading the JSONObject's text with Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.KPBaseResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class KPBaseListParser implements Function {
    public static final KPBaseListParser instance = new KPBaseListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // The value comes back as Object through the raw Function signature; at runtime it is a
        // KPBaseResponse built by a fresh Gson.
        return new com.google.gson.Gson().fromJson(json, KPBaseResponse.class);
    }
}
