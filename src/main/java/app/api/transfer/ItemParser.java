/*
 * Maps a Gson JsonObject into a CardInfoResponse for RxJava. The input becomes an org.json
 * JSONObject, the static JsonHelper is created lazily, and AppUtils.parseJsonObject produces the
 * model.
 */
package app.api.transfer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.card.model.CardInfoResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ItemParser implements Function {
    public static final ItemParser INSTANCE = new ItemParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Rejects null with a NullPointerException naming "it" before the cast to JsonObject,
        // which fails for any other type.
        Intrinsics.checkNotNullParameter(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        // The field is read once outside the lock, so the lock is taken only while no helper
        // exists yet.
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (CardInfoResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", CardInfoResponse.class);
    }
}
