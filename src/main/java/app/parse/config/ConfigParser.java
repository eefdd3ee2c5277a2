package app.parse.config;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.biller.model.BillerProviderListResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless, so the one shared INSTANCE can serve every caller; each call builds a new
 * BillerProviderListResponse.
 */
public final class ConfigParser implements g {
    public static final ConfigParser INSTANCE = new ConfigParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Re-checked under the class lock so racing first calls create only one JsonHelper.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (BillerProviderListResponse) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", BillerProviderListResponse.class);
    }
}
