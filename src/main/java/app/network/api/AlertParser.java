/*
 * Turns a JsonObject into an AlertResponse: the input is decrypted by AppHelper.decryptResponse,
 * written back out as text and read by Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.AlertResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AlertParser implements Function {
    public static final AlertParser instance = new AlertParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // A null element is caught here, after the cast, so decryption never sees it.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, AlertResponse.class);
    }
}
