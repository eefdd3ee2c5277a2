/*
 * Converts a Gson JsonObject into a VoidResponse as an RxJava Function. The input is converted to
 * an org.json JSONObject, the shared JsonHelper is created if absent, and AppUtils.parseJsonObject
 * produces the model.
 */
package app.net.card;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.installment.VoidResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class NoticeStatusParser implements Function {
    public static final NoticeStatusParser INSTANCE = new NoticeStatusParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A null argument throws a NullPointerException naming "it", and a non-JsonObject argument
        // fails at the cast below.
        Intrinsics.checkNotNullParameter(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // Only the first thread that still finds null under the lock creates the helper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (VoidResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", VoidResponse.class);
    }
}
