package app.api.account;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.creditcard.CcValidationOtpResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * No state is kept, so one shared INSTANCE serves all callers.
 */
public final class GroupMemberParser implements g {
    public static final GroupMemberParser INSTANCE = new GroupMemberParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "jsonObject");
        // The argument must be a JsonObject; any other type throws ClassCastException here.
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Checked again under the class lock so only one JsonHelper is made.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (CcValidationOtpResponse) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", CcValidationOtpResponse.class);
    }
}
