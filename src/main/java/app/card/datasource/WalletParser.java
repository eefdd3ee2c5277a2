/*
 * Maps a raw JsonObject response to a CreditHistoryResponse as a typed RxJava Function, converting
 * it through AppHelper.decryptResponse and parsing the result's text with a new default Gson.
 */
package app.card.datasource;

import app.creditcard.CreditHistoryResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class WalletParser implements Function<JsonObject, CreditHistoryResponse> {
    public static final WalletParser INSTANCE = new WalletParser();

    @Override // io.reactivex.functions.Function
    public final CreditHistoryResponse apply(JsonObject obj) {
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        // A new Gson is built on each call; with default settings it ignores JSON keys that have
        // no matching field.
        return (CreditHistoryResponse) new Gson().fromJson(decryptResponse.toString(), CreditHistoryResponse.class);
    }
}
