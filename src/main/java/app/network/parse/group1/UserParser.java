/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto DrareZaLookupResponse.
 */
package app.network.parse.group1;

import app.util3.AppHelper;

import app.card.response.DrareZaLookupResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class UserParser implements Function {
    public static final UserParser instance = new UserParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        // The raw RxJava item is cast here, so any input that is not a JsonObject throws
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) o;
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaLookupResponse.class);
    }
}
