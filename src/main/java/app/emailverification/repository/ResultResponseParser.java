/*
 * Stateless RxJava mapping function that turns an encrypted JSON response into a ReOtpResponse.
 * AppHelper.decryptResponse decrypts the JsonObject, the result is written back to text, and Gson
 * parses that text.
 */
package app.emailverification.repository;

import app.emailverification.model.ReOtpResponse;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ResultResponseParser implements Function {
    /**
     * A single shared instance; apply keeps no state, so one object can serve any number of
     * streams.
     */
    public static final ResultResponseParser INSTANCE = new ResultResponseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decrypted = AppHelper.decryptResponse(jsonObject);
        // A fresh Gson is built on each call. Fields missing from the decrypted JSON keep Gson's
        // default values instead of causing a failure.
        return new Gson().fromJson(decrypted.toString(), ReOtpResponse.class);
    }
}
