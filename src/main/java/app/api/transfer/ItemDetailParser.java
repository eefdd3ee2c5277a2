package app.api.transfer;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.creditcard.CustomerCardResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Nothing is stored between calls, so the single INSTANCE serves every caller and thread.
 */
public final class ItemDetailParser implements g {
    public static final ItemDetailParser INSTANCE = new ItemDetailParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Second null check inside the lock keeps concurrent first calls from creating two
            // helpers.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (CustomerCardResponse) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", CustomerCardResponse.class);
    }
}
