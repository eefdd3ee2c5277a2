/*
 * Produces a DataItemList from a JsonObject by running it through AppHelper.decryptResponse and
 * handing the JSONObject's text to a fresh Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.DataItemList;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class DataItemListParser implements Function {
    public static final DataItemListParser instance = new DataItemListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Any non-JsonObject input fails this cast with ClassCastException before the null check
        // runs.
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, DataItemList.class);
    }
}
