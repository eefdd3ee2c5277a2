/*
 * Turns a JsonObject into an OccupationListResponse by decrypting it with
 * AppHelper.decryptResponse and reading the JSONObject's JSON text with a new Gson.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import app.util3.AppHelper;
import calroren.response.OccupationListResponse;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * result type comes from calroren.response, not from api.model like its neighbours
 */
public final class OccupationListParser implements Function {
    public static final OccupationListParser instance = new OccupationListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // An input of any other type fails here with ClassCastException; a null passes the cast
        // and is stopped by the check below.
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, OccupationListResponse.class);
    }
}
