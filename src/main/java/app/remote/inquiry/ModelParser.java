/*
 * Turns a JsonObject into a BillerPaymentInquiryResponse: the input is decrypted by
 * AppHelper.decryptResponse, and the parser that AppUtils.createJsonParser builds from the raw
 * input reads the decrypted text.
 */
package app.remote.inquiry;

import kotlin.jvm.internal.Intrinsics;

import app.biller.model.BillerPaymentInquiryResponse;
import app.util.AppUtils;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ModelParser implements Function {
    public static final ModelParser instance = new ModelParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // Null input is rejected here, before either decryption or parser creation.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        return AppUtils.createJsonParser(jsonObject).fromJson(responseModel.toString(), BillerPaymentInquiryResponse.class);
    }
}
