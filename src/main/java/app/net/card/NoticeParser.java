package app.net.card;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.installment.InstallmentInquiryResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * No fields are kept, so the single INSTANCE can serve every caller.
 */
public final class NoticeParser implements g {
    public static final NoticeParser INSTANCE = new NoticeParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "jsonObject");
        // A non-JsonObject argument fails here with ClassCastException before any parsing.
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Checked again under the lock so only one JsonHelper is created.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (InstallmentInquiryResponse) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", InstallmentInquiryResponse.class);
    }
}
