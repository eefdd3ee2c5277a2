/*
 * Maps a raw Gson JsonObject response to a PaymentCCResponseInq for use as an RxJava Function: the
 * input goes through AppHelper.decryptResponse, then the result's string form is read by a fresh
 * default Gson.
 */
package app.account.datasource;

import m.i.a.w.payment.PaymentCCResponseInq;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class SettingsEntryParser implements Function<JsonObject, PaymentCCResponseInq> {
    /**
     * The class holds no state, so this single instance can be reused in any stream.
     */
    public static final SettingsEntryParser INSTANCE = new SettingsEntryParser();

    @Override // io.reactivex.functions.Function
    public final PaymentCCResponseInq apply(JsonObject obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        decryptResponse.toString();
        return (PaymentCCResponseInq) new Gson().fromJson(decryptResponse.toString(), PaymentCCResponseInq.class);
    }
}
