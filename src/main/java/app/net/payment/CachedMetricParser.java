/*
 * Maps one JsonObject from an RxJava stream to a CheckVersionResult. AppHelper.decryptResponse
 * turns the input into an org.json JSONObject, and AppUtils.parseJsonObject binds that with the
 * shared static JsonHelper.instance, which apply creates when it is still null. The static
 * instance has no fields, so one object serves every stream.
 */
package app.net.payment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.JsonHelper;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.version.model.CheckVersionResult;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CachedMetricParser implements Function {
    public static final CachedMetricParser instance = new CachedMetricParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // A null input passes the cast above and is rejected here, so apply throws before any
        // decryption.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // Rechecked under the class lock so that two threads which both saw null cannot
                // each install a helper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        return (CheckVersionResult) AppUtils.parseJsonObject(jsonHelper, responseModel, "responseModel.toString()", CheckVersionResult.class);
    }
}
