/*
 * Decrypts a Gson JsonObject with AppHelper.decryptResponse, then uses Gson to map the decrypted
 * JSON text onto TransferOtherBankInquiryResponse.
 */
package app.network.parse.misc;

import app.util3.AppHelper;

import app.billing.model.TransferOtherBankInquiryResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class MiscParser implements Function {
    public static final MiscParser instance = new MiscParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // Each call builds a new Gson, so the shared instance keeps no state between streams.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), TransferOtherBankInquiryResponse.class);
    }
}
