/*
 * Maps a JsonObject to a NikValidateResponse: AppHelper.decryptResponse yields a JSONObject, whose
 * text a new Gson binds to the model.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.NikValidateResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class NikValidateParser implements Function {
    public static final NikValidateParser instance = new NikValidateParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // Throws on null input, so a null never reaches AppHelper.decryptResponse.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Exceptions from Gson propagate out of apply and end the RxJava stream with onError.
        return new com.google.gson.Gson().fromJson(json, NikValidateResponse.class);
    }
}
