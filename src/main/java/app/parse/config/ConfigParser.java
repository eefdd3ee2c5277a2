/*
 * Parses a Gson JsonObject response into a BillerProviderListResponse for RxJava. The input
 * becomes an org.json JSONObject, the shared JsonHelper is created if it is null, and
 * AppUtils.parseJsonObject returns the model.
 */
package app.parse.config;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.biller.model.BillerProviderListResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ConfigParser implements Function {
    public static final ConfigParser INSTANCE = new ConfigParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Null throws a NullPointerException naming "jsonObject", and an argument that is not a
        // JsonObject fails at the following cast.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // Because of the second null check inside the lock, a thread that waited for the
                // lock reuses the helper made by the first thread.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (BillerProviderListResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", BillerProviderListResponse.class);
    }
}
