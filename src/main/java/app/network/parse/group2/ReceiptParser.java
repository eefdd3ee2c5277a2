/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto ChangePersonalDataResponse.
 */
package app.network.parse.group2;

import app.util3.AppHelper;

import app.card.response.ChangePersonalDataResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class ReceiptParser implements Function {
    public static final ReceiptParser instance = new ReceiptParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // Each call builds a new Gson, so the shared instance keeps no state between streams.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), ChangePersonalDataResponse.class);
    }
}
