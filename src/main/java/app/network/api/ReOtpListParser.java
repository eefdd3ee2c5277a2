/*
 * Decrypts a JsonObject through AppHelper.decryptResponse and binds the resulting JSON text to a
 * ReOtpResponse with Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ReOtpResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ReOtpListParser implements Function {
    public static final ReOtpListParser instance = new ReOtpListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Any non-JsonObject input fails this cast; a null passes it and is caught by the check
        // below.
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, ReOtpResponse.class);
    }
}
