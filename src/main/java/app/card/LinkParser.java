/*
 * Turns a Gson JsonObject response into a StatementListResponse as an RxJava Function, by
 * converting it to an org.json JSONObject and deserializing that object's JSON text with a new
 * Gson.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util3.AppHelper;
import statement.StatementListResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class LinkParser implements Function {
    public static final LinkParser INSTANCE = new LinkParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        responseModel.toString();
        Gson gson = new Gson();
        String json = responseModel.toString();
        // The Class overload of fromJson already returns StatementListResponse, so this cast
        // cannot fail.
        return (StatementListResponse) gson.fromJson(json, StatementListResponse.class);
    }
}
