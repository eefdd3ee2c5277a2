/*
 * Maps a JsonObject to ApiResponse2 in three steps: decryption through AppHelper.decryptResponse,
 * conversion of the JSONObject to text, then Gson binding.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ApiResponse2;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ApiResponseParser implements Function {
    public static final ApiResponseParser instance = new ApiResponseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Gson sets only fields whose keys occur in the text; the others keep their Java defaults.
        return new com.google.gson.Gson().fromJson(json, ApiResponse2.class);
    }
}
