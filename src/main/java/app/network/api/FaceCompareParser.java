/*
 * Builds a FaceCompareResponse2 directly from the incoming JsonObject, with no decryption step,
 * using the shared static JsonHelper.instance that apply creates when it is still null.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.FaceCompareResponse2;
import app.ui.callbacks.JsonHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class FaceCompareParser implements Function {
    public static final FaceCompareParser instance = new FaceCompareParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonElement jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // Retested after the lock is taken so that two threads which both saw null cannot
                // each install their own helper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        // Asserts that the helper is non-null before fromJson is called on it.
        Intrinsics.checkNotNull(jsonHelper);
        // JsonHelper.fromJson takes a String, so the JsonObject is serialised first; the check
        // after it enforces Kotlin's non-null contract on the result.
        String json = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
        return jsonHelper.fromJson(json, FaceCompareResponse2.class);
    }
}
