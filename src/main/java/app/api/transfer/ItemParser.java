package app.api.transfer;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import com.bank.app.model.card.CardInfoResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * No fields, so INSTANCE is shared; each call returns a new CardInfoResponse from the card model
 * package.
 */
public final class ItemParser implements g {
    public static final ItemParser INSTANCE = new ItemParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "it");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Re-checked under the lock so racing first calls create only one JsonHelper.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (CardInfoResponse) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", CardInfoResponse.class);
    }
}
