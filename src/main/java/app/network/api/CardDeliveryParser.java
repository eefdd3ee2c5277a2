package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.OnboardingCardDeliveryRequest;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * yields an OnboardingCardDeliveryRequest from the decrypted response; the shared instance holds
 * no state
 *
 * Produces an OnboardingCardDeliveryRequest, the same type CardDeliverySummaryParser returns.
 */
public final class CardDeliveryParser implements Function {
    public static final CardDeliveryParser instance = new CardDeliveryParser();
    public static final CardDeliveryParser INSTANCE = instance;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String.valueOf(decryptResponse);
        // throws NullPointerException if decryptResponse returned null
        String json = decryptResponse.toString();
        // Parsing uses the decrypted JSON; keys missing from it leave model fields at their
        // defaults.
        return new com.google.gson.Gson().fromJson(json, OnboardingCardDeliveryRequest.class);
    }
}
