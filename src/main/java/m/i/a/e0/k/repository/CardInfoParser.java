/*
 * RxJava function that maps a Gson JsonObject response to CcCardTypeListResp. It converts the
 * response with AppHelper.toJSONObject, takes its text form and parses that with a new Gson. The
 * stateless INSTANCE can be reused for every response.
 */
package m.i.a.e0.k.repository;

import app.util3.AppHelper;
import app.qualebex.model.CcCardTypeListResp;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class CardInfoParser implements Function {

    public static final CardInfoParser INSTANCE = new CardInfoParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // An argument that is not a JsonObject throws ClassCastException before any parsing.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        // A new Gson is built per call, and the parse sees exactly the text that toJSONObject's
        // result produces.
        return new Gson().fromJson(AppHelper.toJSONObject(apiResponse).toString(), CcCardTypeListResp.class);
    }
}
