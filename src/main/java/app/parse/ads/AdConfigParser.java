/*
 * Maps a raw JsonObject response to a PlnReceiptResponse: AppHelper.decryptResponse converts it,
 * and a new default Gson parses the converted text.
 */
package app.parse.ads;

import app.biller.model.PlnReceiptResponse;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AdConfigParser implements Function {
    public static final AdConfigParser INSTANCE = new AdConfigParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject apiResponse = (JsonObject) obj;
        // The null check reports the parameter under the name "it"; a null input fails before any
        // conversion.
        Intrinsics.checkNotNullParameter(apiResponse, "it");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        return new Gson().fromJson(decryptResponse.toString(), PlnReceiptResponse.class);
    }
}
