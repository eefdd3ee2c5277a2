/*
 * Turns a JsonObject into a ListItemDataResponse: AppHelper.decryptResponse gives a JSONObject,
 * its text is read by a fresh Gson, and the model is returned as Object.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ListItemDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ListItemDataItemParser implements Function {
    public static final ListItemDataItemParser instance = new ListItemDataItemParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // Null input throws here, before decryption takes place.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, ListItemDataResponse.class);
    }
}
