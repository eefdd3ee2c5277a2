package app.network.api;

import api.model.ListItemDataResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Shares its body and target type with ListItemDataAltParser.
 */
public final class ListItemDataParser implements Function {
    public static final ListItemDataParser INSTANCE = new ListItemDataParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // The decrypted JSON is turned back into text because Gson reads a string here, not an
        // org.json JSONObject.
        return (ListItemDataResponse) new Gson().fromJson(decryptResponse.toString(), ListItemDataResponse.class);
    }
}
