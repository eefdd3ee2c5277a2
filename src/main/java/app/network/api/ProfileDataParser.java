package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ProfileDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * one shared, field-free instance; a fresh m.g.e.j_2 is made on every call
 *
 * Has no fields besides INSTANCE, so one shared object handles every call.
 */
public final class ProfileDataParser implements Function {
    public static final ProfileDataParser instance = new ProfileDataParser();
    public static final ProfileDataParser INSTANCE = instance;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // throws NullPointerException if decryptResponse returns null
        String json = decryptResponse.toString();
        // Only the decrypted payload is mapped; Gson ignores keys the model does not declare.
        return new com.google.gson.Gson().fromJson(json, ProfileDataResponse.class);
    }
}
