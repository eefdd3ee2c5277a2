/*
 * An RxJava mapping function that turns a Gson JsonObject response into a MiniHistoryRespEnvelope.
 * It passes the object through AppHelper.decryptResponse, serializes the resulting org.json object
 * back to text, and parses that text with Gson.
 */
package app.billpayment.json;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util3.AppHelper;
import app.account.model.MiniHistoryRespEnvelope;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Converts a Gson JSON object into a MiniHistoryRespEnvelope.
 */
public final class BillItemDeserializer implements Function {

    public static final BillItemDeserializer instance = new BillItemDeserializer();

    @Override
    public final Object apply(Object obj) {
        // A null input throws here, and a value that is not a JsonObject fails the cast.
        Intrinsics.checkNotNullParameter((JsonObject) obj, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse((JsonObject) obj);
        return (MiniHistoryRespEnvelope) new Gson().fromJson(decryptResponse.toString(), MiniHistoryRespEnvelope.class);
    }
}
