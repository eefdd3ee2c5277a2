/*
 * Maps a JsonObject to ListItemDataResponse by decrypting it with AppHelper.decryptResponse,
 * converting the JSONObject to text and parsing that text with Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ListItemDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ListItemDataListParser implements Function {
    public static final ListItemDataListParser instance = new ListItemDataListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Malformed or type-mismatched text makes fromJson throw, and the exception surfaces as
        // the stream's onError.
        return new com.google.gson.Gson().fromJson(json, ListItemDataResponse.class);
    }
}
