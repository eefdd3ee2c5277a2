/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto ObjectResponse.
 */
package app.network.parse.group1;

import app.util3.AppHelper;

import app.card.response.ObjectResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class ConfigParser implements Function {
    public static final ConfigParser instance = new ConfigParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // The org.json result is turned into text with toString so that Gson can read it.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), ObjectResponse.class);
    }
}
