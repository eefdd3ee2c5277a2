/*
 * Serves as an RxJava map step that turns the server's JsonObject into a typed link status
 * response. INSTANCE has no fields and is shared.
 */
package app.motion.pay.parser;

import calroren.response.BalanceResponse;
import app.util3.AppHelper;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Decrypts the raw response with AppHelper, then maps it to BalanceResponse.
 */
public final class StatusResponseParser implements Function {
    public static final StatusResponseParser INSTANCE = new StatusResponseParser();

    @Override
    public final Object apply(Object obj) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) obj;
        // The decrypted JSONObject is serialized to text for Gson to parse, and a new Gson is made
        // per call.
        JSONObject json = AppHelper.decryptResponse(it);
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), BalanceResponse.class);
    }
}
