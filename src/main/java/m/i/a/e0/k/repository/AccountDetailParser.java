/*
 * RxJava function that maps a Gson JsonObject response to CcMasterDataResp, the same target type
 * as AccountBalanceParser. It goes through AppHelper.toJSONObject, that object's text and a fresh
 * Gson parse, keeping the intermediate object in a local.
 */
package m.i.a.e0.k.repository;

import app.util3.AppHelper;
import app.qualebex.model.CcMasterDataResp;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AccountDetailParser implements Function {

    public static final AccountDetailParser INSTANCE = new AccountDetailParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject json = AppHelper.toJSONObject(apiResponse);
        // A parse failure throws out of apply, since nothing here catches it.
        return new Gson().fromJson(json.toString(), CcMasterDataResp.class);
    }
}
