/*
 * Maps a JsonObject to a KPBaseResponse: AppHelper.decryptResponse returns a JSONObject, its
 * toString gives JSON text, and Gson fills the model.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.KPBaseResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class KPBaseParser implements Function {
    public static final KPBaseParser instance = new KPBaseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Each call makes its own Gson, so no serializer state is shared between streams that use
        // this instance.
        return new com.google.gson.Gson().fromJson(json, KPBaseResponse.class);
    }
}
