/*
 * Maps a raw JsonObject response to a PlnPaymentInquiryResponse: AppHelper.decryptResponse
 * converts it, and a new default Gson parses the converted text.
 */
package app.parse.ads;

import app.biller.model.PlnPaymentInquiryResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AdUnitParser implements Function {
    public static final AdUnitParser INSTANCE = new AdUnitParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "it");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // Each call builds its own Gson, so no parser state carries over between responses.
        return new Gson().fromJson(decryptResponse.toString(), PlnPaymentInquiryResponse.class);
    }
}
