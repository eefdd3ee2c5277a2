/*
 * Produces a ListItemDataResponse from a JsonObject: the input is decrypted by
 * AppHelper.decryptResponse, written to text and read by Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ListItemDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ListItemDataSetParser implements Function {
    public static final ListItemDataSetParser instance = new ListItemDataSetParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // Text form of the decrypted JSONObject, which is the only input the Gson call receives.
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, ListItemDataResponse.class);
    }
}
