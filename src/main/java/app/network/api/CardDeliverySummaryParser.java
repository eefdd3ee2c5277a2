/*
 * Turns a raw JsonObject response into an OnboardingCardDeliveryRequest: the input is converted
 * with AppHelper.decryptResponse, then the result's text is parsed by a new default Gson.
 */
package app.network.api;

import api.model.OnboardingCardDeliveryRequest;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class CardDeliverySummaryParser implements Function {
    public static final CardDeliverySummaryParser INSTANCE = new CardDeliverySummaryParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Because of the raw Function signature, any input other than a JsonObject throws
        // ClassCastException here.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        String.valueOf(decryptResponse);
        return new Gson().fromJson(decryptResponse.toString(), OnboardingCardDeliveryRequest.class);
    }
}
