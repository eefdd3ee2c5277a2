/*
 * Builds a BillerPaymentSubmitResponse by decrypting the incoming JsonObject with
 * AppHelper.decryptResponse and parsing the result's text with the parser that
 * AppUtils.createJsonParser makes from that same input.
 */
package app.remote.inquiry;

import kotlin.jvm.internal.Intrinsics;

import app.biller.model.BillerPaymentSubmitResponse;
import app.util.AppUtils;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ItemParser implements Function {
    public static final ItemParser instance = new ItemParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Decryption runs first so its JSONObject can supply the text, while the raw jsonObject
        // still goes to createJsonParser below.
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        return AppUtils.createJsonParser(jsonObject).fromJson(responseModel.toString(), BillerPaymentSubmitResponse.class);
    }
}
