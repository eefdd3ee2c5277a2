/*
 * Maps a JsonObject to a ReOtpResponse by decrypting it with AppHelper.decryptResponse and reading
 * the JSONObject's text with a fresh Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ReOtpResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ReOtpParser implements Function {
    public static final ReOtpParser instance = new ReOtpParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Keys absent from the text leave their fields at Java defaults, and Gson ignores keys
        // that have no field.
        return new com.google.gson.Gson().fromJson(json, ReOtpResponse.class);
    }
}
