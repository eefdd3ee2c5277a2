/*
 * Parses a Gson JsonObject response into a ProviderItemList as an RxJava Function. The input is
 * turned into an org.json JSONObject, the static JsonHelper is created on first use, and
 * AppUtils.parseJsonObject builds the result.
 */
package app.packagedata;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.biller.model.ProviderItemList;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class JournalEntryParser implements Function {
    public static final JournalEntryParser INSTANCE = new JournalEntryParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A null input throws a NullPointerException naming "jsonObject", and input that is not a
        // JsonObject fails at the cast that follows.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The check is repeated under the lock, because the unlocked read may be out of
                // date by the time the lock is held.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (ProviderItemList) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", ProviderItemList.class);
    }
}
