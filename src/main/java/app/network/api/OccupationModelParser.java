/*
 * Decrypts a JsonObject with AppHelper.decryptResponse and maps the resulting JSON text to an
 * OccupationModelList through Gson, holding nothing between calls.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.OccupationModelList;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class OccupationModelParser implements Function {
    public static final OccupationModelParser instance = new OccupationModelParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // This Gson call takes a String, so the org.json JSONObject is serialised back to text
        // first.
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, OccupationModelList.class);
    }
}
