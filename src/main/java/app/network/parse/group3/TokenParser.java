/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto AcknowledgementResponse.
 */
package app.network.parse.group3;

import app.util3.AppHelper;

import app.card.response.AcknowledgementResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class TokenParser implements Function {
    public static final TokenParser instance = new TokenParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // Each call builds a new Gson, so the shared instance keeps no state between streams.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), AcknowledgementResponse.class);
    }
}
