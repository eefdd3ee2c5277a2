package app.packagedata;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.biller.model.ProviderItemList;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Holds no state, so one INSTANCE is shared by all callers and threads.
 */
public final class JournalEntryParser implements g {
    public static final JournalEntryParser INSTANCE = new JournalEntryParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Second check inside the lock ensures racing first calls create a single JsonHelper.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (ProviderItemList) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", ProviderItemList.class);
    }
}
