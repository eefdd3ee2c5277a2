/*
 * Decrypts an incoming Gson JsonObject and binds it to BillerProviderListResponse through
 * AppUtils.parseJsonObject, creating the shared JsonHelper on first use.
 */
package app.network.parse.cached;

import app.util.AppUtils;

import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;

import app.biller.model.BillerProviderListResponse;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CachedResponseParser implements Function {
    public static final CachedResponseParser instance = new CachedResponseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // Lazily create the shared helper.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // This second check inside the lock stops a thread that waited on the lock from
                // replacing the instance another thread has just created.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        // CachedListParser creates JsonHelper.instance in the same way, so whichever parser runs
        // first makes it and the other reuses it.
        return (BillerProviderListResponse) AppUtils.parseJsonObject(jsonHelper, decryptResponse, "responseModel.toString()", BillerProviderListResponse.class);
    }
}
