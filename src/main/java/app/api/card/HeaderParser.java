/*
 * Turns a Gson JsonObject response into a CardInfoResponse as an RxJava Function, by converting it
 * to an org.json JSONObject and deserializing that object's JSON text with a new Gson.
 */
package app.api.card;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util3.AppHelper;
import app.card.model.CardInfoResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class HeaderParser implements Function {
    public static final HeaderParser INSTANCE = new HeaderParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        Gson gson = new Gson();
        String json = responseModel.toString();
        // fromJson with a Class argument already returns that type, so the cast only restates it.
        return (CardInfoResponse) gson.fromJson(json, CardInfoResponse.class);
    }
}
