/*
 * Parses a Gson JsonObject response into an ActivationOTPResponse as an RxJava Function. apply
 * converts the input to an org.json JSONObject, creates the static JsonHelper when absent, and
 * calls AppUtils.parseJsonObject.
 */
package app.parse.feed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.register.ActivationOTPResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FeedListParser implements Function {
    public static final FeedListParser INSTANCE = new FeedListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Rejects null with a NullPointerException naming "jsonObject", and a non-JsonObject input
        // fails at the cast that follows.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The field is read again under the lock because another thread may have created
                // the helper in the meantime.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (ActivationOTPResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", ActivationOTPResponse.class);
    }
}
