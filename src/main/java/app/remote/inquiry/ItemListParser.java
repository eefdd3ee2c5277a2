/*
 * Converts a JsonObject into a BillerPaymentSubmitResponse. AppHelper.decryptResponse gives a
 * JSONObject, and a parser that AppUtils.createJsonParser builds from the original input reads
 * that JSONObject's text.
 */
package app.remote.inquiry;

import kotlin.jvm.internal.Intrinsics;

import app.biller.model.BillerPaymentSubmitResponse;
import app.util.AppUtils;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ItemListParser implements Function {
    public static final ItemListParser instance = new ItemListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // Two inputs meet here: the undecrypted jsonObject configures the parser, while the
        // decrypted JSONObject's text is what gets parsed.
        return AppUtils.createJsonParser(jsonObject).fromJson(responseModel.toString(), BillerPaymentSubmitResponse.class);
    }
}
