/*
 * Converts a Gson JsonObject into an InstallmentTransactionResponse for use as an RxJava Function.
 * apply converts the input to an org.json JSONObject, lazily creates JsonHelper.instance, and lets
 * AppUtils.parseJsonObject build the model.
 */
package app.net.card;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.installment.InstallmentTransactionResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class NoticeTargetParser implements Function {
    public static final NoticeTargetParser INSTANCE = new NoticeTargetParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Null input throws a NullPointerException naming "it", and input of any type other than
        // JsonObject fails at the next line's cast.
        Intrinsics.checkNotNullParameter(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The second check inside the lock means two threads racing past the outer check
                // still produce a single JsonHelper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (InstallmentTransactionResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", InstallmentTransactionResponse.class);
    }
}
