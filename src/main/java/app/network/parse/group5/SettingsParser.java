/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto UpgradeCardResponse.
 */
package app.network.parse.group5;

import app.util3.AppHelper;

import app.card.response.UpgradeCardResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class SettingsParser implements Function {
    public static final SettingsParser instance = new SettingsParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // Gson's default mapping ignores any JSON key that has no matching field in
        // UpgradeCardResponse.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), UpgradeCardResponse.class);
    }
}
