/*
 * Converts a raw JsonObject response with AppHelper.decryptResponse and parses the resulting text
 * into a ListItemDataResponse using a default Gson.
 */
package app.network.api;

import api.model.ListItemDataResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ListItemDataAltParser implements Function {
    public static final ListItemDataAltParser INSTANCE = new ListItemDataAltParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Malformed text makes Gson throw, and an RxJava operator calling this function delivers
        // that exception to the stream as an error.
        return new Gson().fromJson(decryptResponse.toString(), ListItemDataResponse.class);
    }
}
