/*
 * Converts a JsonObject into an OccupationModelList: the input is decrypted by
 * AppHelper.decryptResponse, and Gson then binds the decrypted JSONObject's text.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.OccupationModelList;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class OccupationModelListParser implements Function {
    public static final OccupationModelListParser instance = new OccupationModelListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        // Gson fills only fields whose keys appear in the text; a missing key leaves its field at
        // the Java default.
        return new com.google.gson.Gson().fromJson(json, OccupationModelList.class);
    }
}
