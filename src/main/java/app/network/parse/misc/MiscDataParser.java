/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto TransferMethodResponse.
 */
package app.network.parse.misc;

import app.util3.AppHelper;

import m.i.a.w.transferinfo.TransferMethodResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class MiscDataParser implements Function {
    public static final MiscDataParser instance = new MiscDataParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // The org.json result is turned into text with toString so that Gson can read it.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), TransferMethodResponse.class);
    }
}
