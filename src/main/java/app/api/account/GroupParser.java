/*
 * Turns a Gson JsonObject response into a CcActivateResponse for use as an RxJava Function. The
 * input is converted to an org.json JSONObject, and JsonHelper.instance is created on first use
 * before AppUtils.parseJsonObject builds the model.
 */
package app.api.account;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.creditcard.CcActivateResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class GroupParser implements Function {
    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final GroupParser INSTANCE = new GroupParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // Only the first thread to take the lock while the field is still null creates the
                // helper, and later threads reuse it.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (CcActivateResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", CcActivateResponse.class);
    }
}
