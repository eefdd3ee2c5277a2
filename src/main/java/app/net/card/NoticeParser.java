/*
 * Converts a Gson JsonObject into an InstallmentInquiryResponse as an RxJava Function. apply turns
 * the input into an org.json JSONObject, ensures the static JsonHelper exists, and parses it with
 * AppUtils.parseJsonObject.
 */
package app.net.card;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.installment.InstallmentInquiryResponse;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class NoticeParser implements Function {
    public static final NoticeParser INSTANCE = new NoticeParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Null input throws a NullPointerException naming "jsonObject", and a value that is not a
        // JsonObject fails at the following cast.
        Intrinsics.checkNotNullParameter(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                // The repeated check under the lock keeps concurrent first calls from each
                // creating their own helper.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (InstallmentInquiryResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, responseModel, "responseModel.toString()", InstallmentInquiryResponse.class);
    }
}
