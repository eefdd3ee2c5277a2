/*
 * Maps a JsonObject to a TelephonyConfigRequest: AppHelper.decryptResponse produces a JSONObject,
 * its text is read by a fresh Gson, and the model is returned as Object.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.TelephonyConfigRequest;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class TelephonyConfigParser implements Function {
    public static final TelephonyConfigParser instance = new TelephonyConfigParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // The Gson call takes text, so the decrypted JSONObject is written out first.
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, TelephonyConfigRequest.class);
    }
}
