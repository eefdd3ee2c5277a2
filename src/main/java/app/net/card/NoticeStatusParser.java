package app.net.card;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.installment.VoidResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Holds nothing between calls, so one shared INSTANCE serves every caller and thread.
 */
public final class NoticeStatusParser implements g {
    public static final NoticeStatusParser INSTANCE = new NoticeStatusParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Second null check under the lock stops two first calls from both creating
            // JsonHelper.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (VoidResponse) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", VoidResponse.class);
    }
}
