/*
 * Converts a raw JsonObject response with AppHelper.decryptResponse and parses the resulting text
 * into a VKYCDataResponse using a new default Gson.
 */
package app.network.api;

import api.model.VKYCDataResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class VkycDataParser implements Function {
    public static final VkycDataParser INSTANCE = new VkycDataParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // The result is typed Object because the class implements the raw Function interface.
        return new Gson().fromJson(decryptResponse.toString(), VKYCDataResponse.class);
    }
}
