/*
 * Converts a JsonObject into a NikValidateResponse by decrypting it with AppHelper.decryptResponse
 * and handing the resulting JSONObject's text to Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.NikValidateResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class NikValidateListParser implements Function {
    public static final NikValidateListParser instance = new NikValidateListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // A fresh Gson with default settings matches each JSON key to a field name or to a
        // SerializedName annotation.
        return new com.google.gson.Gson().fromJson(json, NikValidateResponse.class);
    }
}
