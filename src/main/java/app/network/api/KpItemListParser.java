/*
 * Maps a raw JsonObject response to a KpItemListResponse, first converting it with
 * AppHelper.decryptResponse and then parsing that result's text with a default Gson.
 */
package app.network.api;

import api.model.KpItemListResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class KpItemListParser implements Function {
    public static final KpItemListParser INSTANCE = new KpItemListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        // A null response throws at the check above, before decryptResponse is ever called, so
        // this line only runs on a non-null input.
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        return new Gson().fromJson(decryptResponse.toString(), KpItemListResponse.class);
    }
}
