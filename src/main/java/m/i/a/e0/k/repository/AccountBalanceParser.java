/*
 * RxJava function that turns a Gson JsonObject API response into a CcMasterDataResp. It converts
 * the response with AppHelper.toJSONObject, serialises that to text and parses the text with a new
 * Gson. The single INSTANCE has no fields, so one copy serves every call.
 */
package m.i.a.e0.k.repository;

import app.util3.AppHelper;
import app.qualebex.model.CcMasterDataResp;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class AccountBalanceParser implements Function {

    public static final AccountBalanceParser INSTANCE = new AccountBalanceParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        // Gson skips text fields that CcMasterDataResp lacks, and leaves class fields absent from
        // the text at their default values.
        return new Gson().fromJson(AppHelper.toJSONObject(apiResponse).toString(), CcMasterDataResp.class);
    }
}
