/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto KpItemListResponse.
 */
package app.network.parse.group2;

import app.util3.AppHelper;
import api.model.KpItemListResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class OrderParser implements Function {
    public static final OrderParser instance = new OrderParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        // A non-JsonObject input throws ClassCastException at this cast.
        JsonObject jsonObject = (JsonObject) o;
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), KpItemListResponse.class);
    }
}
