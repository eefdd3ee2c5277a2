/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto LookUpResponse.
 */
package app.network.parse.group3;

import app.util3.AppHelper;

import app.card.response.LookUpResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class SessionParser implements Function {
    public static final SessionParser instance = new SessionParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        // The raw RxJava item is cast here, so any input that is not a JsonObject throws
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) o;
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), LookUpResponse.class);
    }
}
