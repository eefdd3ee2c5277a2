/*
 * Parses a Gson JsonObject response into a DeciderResponse as an RxJava Function. apply converts
 * the input to an org.json JSONObject, ensures the static JsonHelper exists, and has
 * AppUtils.parseJsonObject build the model.
 */
package app.parse.feed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.register.DeciderResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FeedTagParser implements Function {
    public static final FeedTagParser INSTANCE = new FeedTagParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Null input throws a NullPointerException naming "jsonObject", and input that is not a
        // JsonObject fails at the cast below.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // A thread that waited for the lock sees the helper set by the first thread and
                // skips creating another.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (DeciderResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", DeciderResponse.class);
    }
}
