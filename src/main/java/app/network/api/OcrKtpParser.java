/*
 * Builds an OcrKtpResponse directly from the incoming JsonObject, with no decryption step, using
 * the shared static JsonHelper.instance that apply creates under a class lock when it is still
 * null.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.OcrKtpResponse;
import app.ui.callbacks.JsonHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class OcrKtpParser implements Function {
    public static final OcrKtpParser instance = new OcrKtpParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonElement jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // Checked again after the lock is taken, because another thread may have created
                // the helper while this one waited.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        Intrinsics.checkNotNull(jsonHelper);
        // JsonHelper.fromJson takes text, so the JsonObject is serialised first; the check that
        // follows enforces Kotlin's non-null contract.
        String json = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
        return jsonHelper.fromJson(json, OcrKtpResponse.class);
    }
}
