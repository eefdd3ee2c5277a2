/*
 * An RxJava mapping function that turns a Gson JsonObject response into a PromoListRespEnvelope.
 * It passes the object through AppHelper.decryptResponse, serializes the resulting org.json object
 * to a string, and parses that string with a new Gson instance.
 */
package app.billpayment.json;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util3.AppHelper;
import app.account.model.PromoListRespEnvelope;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Converts a Gson JSON object into a PromoListRespEnvelope.
 */
public final class BillerResponseDeserializer implements Function {

    public static final BillerResponseDeserializer instance = new BillerResponseDeserializer();

    @Override
    public final Object apply(Object obj) {
        // A null input throws here, and a value of any other type fails the JsonObject cast.
        Intrinsics.checkNotNullParameter((JsonObject) obj, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse((JsonObject) obj);
        return (PromoListRespEnvelope) new Gson().fromJson(decryptResponse.toString(), PromoListRespEnvelope.class);
    }
}
