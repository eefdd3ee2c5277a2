package app.network.api;

import api.model.ListItemDataResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Mirrors ListItemDataParser: same decryption step and ListItemDataResponse result.
 */
public final class ListItemDataAltParser implements g {
    public static final ListItemDataAltParser INSTANCE = new ListItemDataAltParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // The org.json result is turned into text first, because Gson reads strings here.
        return (ListItemDataResponse) new Gson().fromJson(decryptResponse.toString(), ListItemDataResponse.class);
    }
}
