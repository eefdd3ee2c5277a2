/*
 * Turns a raw JsonObject response into a ScheduleTransferListResp by converting it with
 * AppHelper.decryptResponse and parsing the resulting text with a Gson from
 * AppUtils.createJsonParser.
 */
package app.api;

import m.i.a.w.schedule.ScheduleTransferListResp;

import app.util.AppUtils;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CatalogParser implements Function {
    /**
     * The class has no fields, so one shared instance can serve any stream that maps responses
     * this way.
     */
    public static final CatalogParser INSTANCE = new CatalogParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        Gson createJsonParser = AppUtils.createJsonParser(apiResponse);
        return (ScheduleTransferListResp) createJsonParser.fromJson(decryptResponse.toString(), ScheduleTransferListResp.class);
    }
}
