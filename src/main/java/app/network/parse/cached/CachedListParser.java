/*
 * Decrypts an incoming Gson JsonObject and binds it to BillerItemListResponse through
 * AppUtils.parseJsonObject, creating the shared JsonHelper on first use.
 */
package app.network.parse.cached;

import app.util.AppUtils;

import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;

import app.biller.model.BillerItemListResponse;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CachedListParser implements Function {
    public static final CachedListParser instance = new CachedListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        // Input that is not a Gson JsonObject fails here with ClassCastException.
        JsonObject jsonObject = (JsonObject) o;
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // Lazily create the shared helper.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // This second check inside the lock stops a thread that waited on the lock from
                // replacing an instance another thread has just created.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        return (BillerItemListResponse) AppUtils.parseJsonObject(jsonHelper, decryptResponse, "responseModel.toString()", BillerItemListResponse.class);
    }
}
