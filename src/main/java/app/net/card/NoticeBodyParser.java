/*
 * Converts a Gson JsonObject into an InstallmentHistoryResponse for RxJava. The input becomes an
 * org.json JSONObject, JsonHelper.instance is filled lazily, and AppUtils.parseJsonObject builds
 * the result.
 */
package app.net.card;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.installment.InstallmentHistoryResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class NoticeBodyParser implements Function {
    public static final NoticeBodyParser INSTANCE = new NoticeBodyParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Fails fast on null with a NullPointerException naming "it"; a non-JsonObject argument
        // fails at the cast on the next line.
        Intrinsics.checkNotNullParameter(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // Under the lock the field is read again, because another thread may have set it
                // after the unlocked read.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (InstallmentHistoryResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", InstallmentHistoryResponse.class);
    }
}
