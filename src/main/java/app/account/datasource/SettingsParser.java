/*
 * Maps a raw JsonObject response to a PaymentCCResponseGetData: AppHelper.decryptResponse yields
 * an org.json JSONObject, whose text is read back by a Gson that AppUtils builds from the
 * original, unconverted response.
 */
package app.account.datasource;

import m.i.a.w.payment.PaymentCCResponseGetData;

import app.util.AppUtils;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class SettingsParser implements Function<JsonObject, PaymentCCResponseGetData> {
    public static final SettingsParser INSTANCE = new SettingsParser();

    @Override // io.reactivex.functions.Function
    public final PaymentCCResponseGetData apply(JsonObject obj) {
        JsonObject apiResponse = (JsonObject) obj;
        // Rejects a null response before any conversion, so decryptResponse and createJsonParser
        // never receive null.
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        Gson createJsonParser = AppUtils.createJsonParser(apiResponse);
        return (PaymentCCResponseGetData) createJsonParser.fromJson(decryptResponse.toString(), PaymentCCResponseGetData.class);
    }
}
