/*
 * Converts a Gson JsonObject into an InstallmentEligiblePlanListResponse as an RxJava Function.
 * apply turns the input into an org.json JSONObject, creates the static JsonHelper on first use,
 * and parses through AppUtils.parseJsonObject.
 */
package app.net.card;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.installment.InstallmentEligiblePlanListResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class NoticeActionParser implements Function {
    public static final NoticeActionParser INSTANCE = new NoticeActionParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Null input throws a NullPointerException naming "it", and any type other than JsonObject
        // fails at the cast below.
        Intrinsics.checkNotNullParameter(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The check is repeated under the class lock so that threads that all saw null
                // leave exactly one JsonHelper in the field.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (InstallmentEligiblePlanListResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", InstallmentEligiblePlanListResponse.class);
    }
}
