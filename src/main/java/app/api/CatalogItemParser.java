/*
 * Turns a raw JsonObject response into an UpdateScheduleTransferListResp: the response is
 * converted by AppHelper.decryptResponse, and its text is parsed by the Gson that
 * AppUtils.createJsonParser builds from the raw response.
 */
package app.api;

import m.i.a.w.schedule.UpdateScheduleTransferListResp;

import app.util.AppUtils;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CatalogItemParser implements Function {
    public static final CatalogItemParser INSTANCE = new CatalogItemParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The raw Function signature lets any object in, so a non-JsonObject input fails here with
        // a ClassCastException.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        Gson createJsonParser = AppUtils.createJsonParser(apiResponse);
        return (UpdateScheduleTransferListResp) createJsonParser.fromJson(decryptResponse.toString(), UpdateScheduleTransferListResp.class);
    }
}
