/*
 * RxJava mapping step that turns a Gson JsonObject into a FingerLoginResponse by converting it to
 * an org.json JSONObject, serialising that to text and parsing the text with a new Gson instance.
 */
package app.fingerprint.parser;

import app.login.model.FingerLoginResponse;
import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

import org.json.JSONObject;

public final class FingerprintResponseParser implements Function {
    /**
     * Holds no state, so this one shared instance can serve every call.
     */
    public static final FingerprintResponseParser INSTANCE = new FingerprintResponseParser();

    @Override
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        JSONObject converted = AppHelper.toJSONObject(jsonObject);
        return new Gson().fromJson(converted.toString(), FingerLoginResponse.class);
    }
}
