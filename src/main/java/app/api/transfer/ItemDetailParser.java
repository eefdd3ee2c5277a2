/*
 * Maps a Gson JsonObject into a CustomerCardResponse as an RxJava Function. apply converts the
 * input to an org.json JSONObject, makes sure the static JsonHelper.instance exists, then has
 * AppUtils.parseJsonObject build the model.
 */
package app.api.transfer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.creditcard.CustomerCardResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ItemDetailParser implements Function {
    public static final ItemDetailParser INSTANCE = new ItemDetailParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A null input fails here with a NullPointerException naming "it", and a non-JsonObject
        // input fails at the next cast.
        Intrinsics.checkNotNullParameter(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The second null check inside the lock stops racing threads from each creating
                // their own JsonHelper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (CustomerCardResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", CustomerCardResponse.class);
    }
}
