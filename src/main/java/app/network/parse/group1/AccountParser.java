/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto DrareZaTncResponse.
 */
package app.network.parse.group1;

import app.util3.AppHelper;

import app.card.response.DrareZaTncResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class AccountParser implements Function {
    public static final AccountParser instance = new AccountParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // DeviceParser and PreferenceParser do the same mapping, and each call builds a new Gson.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaTncResponse.class);
    }
}
