package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ResultDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * no fields, so calls on the shared instance share no state here
 */
public final class ResultDataParser implements Function {
    public static final ResultDataParser instance = new ResultDataParser();
    public static final ResultDataParser INSTANCE = instance;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // throws NullPointerException on a null decryption result
        String json = decryptResponse.toString();
        // Input must be a JsonObject; any other type fails here with ClassCastException.
        // Decrypt first: Gson reads only the decrypted payload, never the raw response.
        return new com.google.gson.Gson().fromJson(json, ResultDataResponse.class);
    }
}
