/*
 * Serves as an RxJava map step from the server's JsonObject to a typed response. The singleton
 * INSTANCE holds no fields, so one instance can be shared.
 */
package app.motion.pay.parser;

import calroren.response.RegistrationResponse;
import app.util3.AppHelper;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Decrypts the raw response with AppHelper, then maps it to RegistrationResponse.
 */
public final class DetailResponseParser implements Function {
    public static final DetailResponseParser INSTANCE = new DetailResponseParser();

    @Override
    public final Object apply(Object obj) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) obj;
        // The decrypted JSONObject is turned back into text for Gson to read, and a new Gson is
        // built on each call.
        JSONObject json = AppHelper.decryptResponse(it);
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), RegistrationResponse.class);
    }
}
