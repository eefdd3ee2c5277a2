/*
 * Converts a JsonObject into a KPProductResponse by decrypting it through
 * AppHelper.decryptResponse and binding the JSONObject's text with Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.KPProductResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class KPProductParser implements Function {
    public static final KPProductParser instance = new KPProductParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Gson skips keys in the text that have no matching field; fields with no key keep their
        // Java defaults.
        return new com.google.gson.Gson().fromJson(json, KPProductResponse.class);
    }
}
