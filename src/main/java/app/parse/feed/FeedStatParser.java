/*
 * Parses a Gson JsonObject response into an ActivationPasscodeResponse for RxJava. The input
 * becomes an org.json JSONObject, the shared JsonHelper is made on first use, and
 * AppUtils.parseJsonObject builds the model.
 */
package app.parse.feed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.register.ActivationPasscodeResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FeedStatParser implements Function {
    public static final FeedStatParser INSTANCE = new FeedStatParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A null argument throws a NullPointerException naming "jsonObject", and any other type
        // than JsonObject fails at the next cast.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The repeated check under the class lock keeps concurrent first calls down to one
                // JsonHelper creation.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (ActivationPasscodeResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", ActivationPasscodeResponse.class);
    }
}
