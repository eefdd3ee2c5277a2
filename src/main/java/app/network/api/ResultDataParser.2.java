package app.network.api;

import api.model.ResultDataResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ResultDataParser implements Function {
    public static final ResultDataParser INSTANCE = new ResultDataParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Input must be a JsonObject; any other type fails here with ClassCastException.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Decrypt first: Gson reads only the decrypted payload, never the raw response.
        return (ResultDataResponse) new Gson().fromJson(decryptResponse.toString(), ResultDataResponse.class);
    }
}
