/*
 * Builds a BillerProviderListResponse from a raw JsonObject response: AppHelper.decryptResponse
 * converts the input, the shared JsonHelper is created on first call, and AppUtils.parseJsonObject
 * combines the two with the target class.
 */
package app.parse.ads;

import app.biller.model.BillerProviderListResponse;

import app.ui.callbacks.JsonHelper;

import app.util.AppUtils;

import app.util3.AppHelper;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AdsResponseParser implements Function {
    public static final AdsResponseParser INSTANCE = new AdsResponseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Lazily create the shared JsonHelper
        if (JsonHelper.instance == null) {
            // Only the first callers, while the helper is still null, pay for the lock; the inner
            // check keeps a second thread from replacing a helper another thread just made.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // The literal "responseModel.toString()" is handed over unchanged along with the target
        // class.
        return (BillerProviderListResponse) AppUtils.parseJsonObject(JsonHelper.instance, decryptResponse, "responseModel.toString()", BillerProviderListResponse.class);
    }
}
