/*
 * Converts a raw JsonObject response with AppHelper.decryptResponse and parses the resulting text
 * into an OnboardingBaseResponse using a newly built default Gson.
 */
package app.network.api;

import api.model.OnboardingBaseResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class OnboardingBaseAltParser implements Function {
    /**
     * The singleton has no fields, so sharing it across threads needs no locking.
     */
    public static final OnboardingBaseAltParser INSTANCE = new OnboardingBaseAltParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        return new Gson().fromJson(decryptResponse.toString(), OnboardingBaseResponse.class);
    }
}
