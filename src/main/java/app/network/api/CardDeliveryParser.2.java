package app.network.api;

import api.model.OnboardingCardDeliveryRequest;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Produces an OnboardingCardDeliveryRequest, the same type CardDeliverySummaryParser returns.
 */
public final class CardDeliveryParser implements Function {
    public static final CardDeliveryParser INSTANCE = new CardDeliveryParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        String.valueOf(decryptResponse);
        // Parsing uses the decrypted JSON; keys missing from it leave model fields at their
        // defaults.
        return (OnboardingCardDeliveryRequest) new Gson().fromJson(decryptResponse.toString(), OnboardingCardDeliveryRequest.class);
    }
}
