/*
 * Parses a Gson JsonObject response into an ActivationOTPResendResponse as an RxJava Function. The
 * input becomes an org.json JSONObject, JsonHelper.instance is created on first use, and
 * AppUtils.parseJsonObject produces the result.
 */
package app.parse.feed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.register.ActivationOTPResendResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FeedDetailParser implements Function {
    public static final FeedDetailParser INSTANCE = new FeedDetailParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Null input throws a NullPointerException naming "jsonObject", and a value that is not a
        // JsonObject fails at the cast on the next line.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // Only a thread that still finds the field null while holding the lock creates the
                // JsonHelper, so racing first calls create just one.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (ActivationOTPResendResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", ActivationOTPResendResponse.class);
    }
}
