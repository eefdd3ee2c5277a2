/*
 * Turns a raw JsonObject response into a DeleteScheduleTransferListResp by converting it with
 * AppHelper.decryptResponse and parsing the resulting text with a Gson built by
 * AppUtils.createJsonParser from the raw response.
 */
package app.api;

import m.i.a.w.schedule.DeleteScheduleTransferListResp;

import app.util.AppUtils;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CatalogPriceParser implements Function {
    public static final CatalogPriceParser INSTANCE = new CatalogPriceParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        Gson createJsonParser = AppUtils.createJsonParser(apiResponse);
        // The result is returned typed as Object, so callers downstream must cast it to
        // DeleteScheduleTransferListResp.
        return (DeleteScheduleTransferListResp) createJsonParser.fromJson(decryptResponse.toString(), DeleteScheduleTransferListResp.class);
    }
}
