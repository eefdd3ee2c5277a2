/*
 * Parses a Gson JsonObject response into a BillerItemListResponse as an RxJava Function. apply
 * converts the input to an org.json JSONObject, makes sure JsonHelper.instance exists, and then
 * calls AppUtils.parseJsonObject.
 */
package app.packagedata;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.biller.model.BillerItemListResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class JournalParser implements Function {
    public static final JournalParser INSTANCE = new JournalParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Fails on null with a NullPointerException naming "jsonObject", and any non-JsonObject
        // input fails at the cast on the next line.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // Rechecked while holding the class lock so that concurrent first calls leave one
                // helper in the static field.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (BillerItemListResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", BillerItemListResponse.class);
    }
}
