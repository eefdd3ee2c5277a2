package app.parse.feed;

import d.z.c.Intrinsics;

import m.g.e.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.register.Register01Response;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Holds nothing between calls, so the shared INSTANCE is reused freely across threads.
 */
public final class FeedCursorParser implements g {
    public static final FeedCursorParser INSTANCE = new FeedCursorParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            // Second check under the lock means only the first caller to enter creates JsonHelper.
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        // parse the response into the model with the shared JsonHelper
        return (Register01Response) m.b.a.a.a.q(JsonHelper.instance, responseModel, "responseModel.toString()", Register01Response.class);
    }
}
