/*
 * Parses a Gson JsonObject response into a Register01Response as an RxJava Function. apply
 * converts the input to an org.json JSONObject, lazily creates the static JsonHelper, and hands
 * both to AppUtils.parseJsonObject.
 */
package app.parse.feed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.register.Register01Response;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FeedCursorParser implements Function {
    public static final FeedCursorParser INSTANCE = new FeedCursorParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A null input throws a NullPointerException naming "jsonObject", and a non-JsonObject
        // input fails at the cast below.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The check is repeated inside the lock so that threads that both saw null do not
                // each replace the helper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (Register01Response) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", Register01Response.class);
    }
}
