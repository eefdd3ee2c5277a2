/*
 * Maps a Gson JsonObject to a DalderioPayResponse in an RxJava chain. It uses the same
 * decrypt-then-parse steps as the inquiry parser, with only the target class changed.
 */
package app.billing.parser;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import dalderio.pay.model.DalderioPayResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Stateless mapper from the JSONObject returned by AppHelper.decryptResponse to
 * DalderioPayResponse, so the single INSTANCE can be shared.
 */
public final class PaymentResponseParser implements Function {
    public static final PaymentResponseParser INSTANCE = new PaymentResponseParser();

    @Override
    public final Object apply(Object obj) {
        JsonObject jsonObj = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObj, "jsonObj");
        JSONObject decryptedJsonObj = AppHelper.decryptResponse(jsonObj);
        // This setup locks the same JsonHelper.class monitor as the inquiry parser, so whichever
        // parser runs first creates the single shared instance.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        return (DalderioPayResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, decryptedJsonObj, "responseModel.toString()", DalderioPayResponse.class);
    }
}
