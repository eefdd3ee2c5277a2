/*
 * Converts a JsonObject into a ResultDataResponse: AppHelper.decryptResponse gives a JSONObject,
 * its text is read by a new Gson, and the model is returned.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ResultDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ResultDataListParser implements Function {
    public static final ResultDataListParser instance = new ResultDataListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Malformed or mismatched JSON makes fromJson throw; the exception ends the stream through
        // onError.
        return new com.google.gson.Gson().fromJson(json, ResultDataResponse.class);
    }
}
