/*
 * Turns a raw JsonObject response into a BillerProviderListResponse: the input is converted with
 * AppHelper.decryptResponse, the process-wide JsonHelper is created on first use, and
 * AppUtils.parseJsonObject builds the result from both.
 */
package app.network.category;

import app.biller.model.BillerProviderListResponse;

import app.ui.callbacks.JsonHelper;

import app.util.AppUtils;

import app.util3.AppHelper;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FormResponseParser implements Function {
    public static final FormResponseParser INSTANCE = new FormResponseParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Lazily create the shared JsonHelper
        if (JsonHelper.instance == null) {
            // Rechecking inside the lock stops two threads that both saw null from each creating a
            // helper.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // The fixed string "responseModel.toString()" is passed as it stands, together with the
        // target class.
        return (BillerProviderListResponse) AppUtils.parseJsonObject(JsonHelper.instance, decryptResponse, "responseModel.toString()", BillerProviderListResponse.class);
    }
}
