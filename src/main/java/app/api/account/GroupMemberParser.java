/*
 * Turns a Gson JsonObject response into a CcValidationOtpResponse as an RxJava Function. apply
 * converts the input to an org.json JSONObject, creates the static JsonHelper.instance if it is
 * missing, and parses through AppUtils.parseJsonObject.
 */
package app.api.account;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.creditcard.CcValidationOtpResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class GroupMemberParser implements Function {
    public static final GroupMemberParser INSTANCE = new GroupMemberParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A null input throws a NullPointerException naming "jsonObject", and input that is not a
        // JsonObject fails at the cast on the next line.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The check is repeated under the class lock so that two threads that both read
                // null create only one JsonHelper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (CcValidationOtpResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", CcValidationOtpResponse.class);
    }
}
