/*
 * Converts a JsonObject into a FinanceResponse: AppHelper.decryptResponse produces a JSONObject,
 * whose text is then read by a new Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.FinanceResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FinanceParser implements Function {
    public static final FinanceParser instance = new FinanceParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Exceptions from decryption or from Gson are not caught in apply, so RxJava ends the
        // stream with onError.
        return new com.google.gson.Gson().fromJson(json, FinanceResponse.class);
    }
}
