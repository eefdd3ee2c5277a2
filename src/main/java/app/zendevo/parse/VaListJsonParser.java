/*
 * RxJava mapping function, used through the shared INSTANCE, that decrypts a Gson JsonObject with
 * AppHelper.decryptResponse. It then parses the result into a BillerProviderListResponse through
 * AppUtils.parseJsonObject using the JsonHelper singleton.
 */
package app.zendevo.parse;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.biller.model.BillerProviderListResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class VaListJsonParser implements Function {
    public static final VaListJsonParser INSTANCE = new VaListJsonParser();

    @Override
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // JsonHelper.instance is created lazily with a check, a lock on JsonHelper.class and a
        // second check, so concurrent first calls build a single helper.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // The decrypted JSONObject is parsed as BillerProviderListResponse and returned for the
        // next stage of the stream.
        return (BillerProviderListResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, decryptResponse, "responseModel.toString()", BillerProviderListResponse.class);
    }
}
