/*
 * RxJava mapping step that turns a Gson JsonObject into a ResultsInquiryResponse. It passes the
 * object through AppHelper.decryptResponse to get an org.json JSONObject, then lets the shared
 * JsonHelper parse that JSONObject into the target class.
 */
package app.billing.parser;

import kotlin.jvm.internal.Intrinsics;

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class BillInquiryParser implements Function {
    public static final BillInquiryParser INSTANCE = new BillInquiryParser();

    @Override
    public final Object apply(Object obj) {
        JsonObject jsonObj = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObj, "jsonObj");
        JSONObject decryptedJsonObj = AppHelper.decryptResponse(jsonObj);
        // JsonHelper.instance is created lazily. The outer check skips the lock once the instance
        // exists, and the inner check under the class lock stops two threads that both saw null
        // from each building one.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        return (ResultsInquiryResponse) app.util.AppUtils.parseJsonObject(JsonHelper.instance, decryptedJsonObj, "responseModel.toString()", ResultsInquiryResponse.class);
    }
}
