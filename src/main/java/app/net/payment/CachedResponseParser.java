/*
 * Turns a JsonObject from an RxJava stream into a LoginResult. AppHelper.decryptResponse yields a
 * JSONObject, JsonHelper.instance is created if absent, and AppUtils.parseJsonObject binds the
 * JSONObject with that helper.
 */
package app.net.payment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.JsonHelper;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.version.model.LoginResult;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CachedResponseParser implements Function {
    public static final CachedResponseParser instance = new CachedResponseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // Inner test under the lock: a thread that waited while another created the helper
                // reuses it instead of replacing it.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        return (LoginResult) AppUtils.parseJsonObject(jsonHelper, responseModel, "responseModel.toString()", LoginResult.class);
    }
}
