/*
 * Decrypts an incoming JsonObject with AppHelper.decryptResponse and binds the resulting JSON text
 * to DataResponse through Gson; the shared instance keeps no state.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.DataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class DataParser implements Function {
    public static final DataParser instance = new DataParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // The org.json JSONObject is turned back into text because this Gson call takes a String.
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, DataResponse.class);
    }
}
