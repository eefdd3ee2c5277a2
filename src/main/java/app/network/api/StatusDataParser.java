/*
 * Turns a JsonObject into a StatusDataResponse by decrypting it with AppHelper.decryptResponse and
 * binding the JSONObject's JSON text through Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.StatusDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class StatusDataParser implements Function {
    public static final StatusDataParser instance = new StatusDataParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // Null input throws here, before decryption; the string argument names the parameter in
        // the error message.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, StatusDataResponse.class);
    }
}
