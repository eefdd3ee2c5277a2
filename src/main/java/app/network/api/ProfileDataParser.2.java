package app.network.api;

import api.model.ProfileDataResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Has no fields besides INSTANCE, so one shared object handles every call.
 */
public final class ProfileDataParser implements Function {
    public static final ProfileDataParser INSTANCE = new ProfileDataParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Only the decrypted payload is mapped; Gson ignores keys the model does not declare.
        return (ProfileDataResponse) new Gson().fromJson(decryptResponse.toString(), ProfileDataResponse.class);
    }
}
