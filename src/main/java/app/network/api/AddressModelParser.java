/*
 * Converts a JsonObject into an AddressModelList by decrypting it with AppHelper.decryptResponse,
 * taking the resulting JSONObject's JSON text and binding that text with Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.AddressModelList;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AddressModelParser implements Function {
    public static final AddressModelParser instance = new AddressModelParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // A new Gson is built per call; malformed or mismatched text makes fromJson throw, which
        // RxJava delivers as onError.
        return new com.google.gson.Gson().fromJson(json, AddressModelList.class);
    }
}
