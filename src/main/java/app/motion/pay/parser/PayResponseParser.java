/*
 * Serves as an RxJava map step that turns the server's JsonObject into a typed user data response.
 * INSTANCE has no fields, so one object serves every caller.
 */
package app.motion.pay.parser;

import calroren.response.UserDataResponse;
import app.util3.AppHelper;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Decrypts the raw response with AppHelper, then maps it to UserDataResponse.
 */
public final class PayResponseParser implements Function {
    public static final PayResponseParser INSTANCE = new PayResponseParser();

    @Override
    public final Object apply(Object obj) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) obj;
        // The decrypted JSONObject goes back to text for Gson to parse, and a new Gson is made per
        // call.
        JSONObject json = AppHelper.decryptResponse(it);
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), UserDataResponse.class);
    }
}
