/*
 * Turns a JsonObject into a ProfileDataResponse: AppHelper.decryptResponse returns a JSONObject,
 * whose JSON text a new Gson binds to the model.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ProfileDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ProfileDataItemParser implements Function {
    public static final ProfileDataItemParser instance = new ProfileDataItemParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Creating Gson on each call keeps this shared instance free of state across concurrent
        // streams.
        return new com.google.gson.Gson().fromJson(json, ProfileDataResponse.class);
    }
}
