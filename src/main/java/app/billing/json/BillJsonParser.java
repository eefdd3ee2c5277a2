/*
 * Stateless RxJava mapping step shared through INSTANCE. It decrypts the raw JsonObject with
 * AppHelper, then parses the resulting org.json text into a ResultsDetailResponse with Gson.
 */
package app.billing.json;

import kotlin.jvm.internal.Intrinsics;

import m.i.a.e0.notif.ResultsDetailResponse;
import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class BillJsonParser implements Function {
    public static final BillJsonParser INSTANCE = new BillJsonParser();

    @Override
    public final Object apply(Object p0) {
        JsonObject jsonObject = (JsonObject) p0;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject responseJSON = AppHelper.decryptResponse(jsonObject);
        // The JSONObject is turned back into a string because Gson reads JSON text, not org.json
        // objects.
        return (ResultsDetailResponse) new Gson().fromJson(responseJSON.toString(), ResultsDetailResponse.class);
    }
}
