/*
 * Decrypts a JsonObject via AppHelper.decryptResponse and binds the decrypted JSON text to
 * KPBaseResponse with Gson, keeping nothing between calls.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.KPBaseResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class KPBaseMapParser implements Function {
    public static final KPBaseMapParser instance = new KPBaseMapParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // Rejects a null input before any work is done; the string argument names the parameter in
        // the exception message.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, KPBaseResponse.class);
    }
}
