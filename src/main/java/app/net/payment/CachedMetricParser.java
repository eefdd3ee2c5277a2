package app.net.payment;

import d.z.c.j_2;

import app.ui.callbacks.JsonHelper;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.version.model.CheckVersionResult;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * stateless; the shared instance is reused by every caller
 */
public final class CachedMetricParser implements g {
    public static final CachedMetricParser instance = new CachedMetricParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // throws ClassCastException for input that is not an s_2
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // second check inside the lock keeps concurrent first calls from each creating
                // their own JsonHelper
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        return (CheckVersionResult) AppUtils.parseJsonObject(jsonHelper, responseModel, "responseModel.toString()", CheckVersionResult.class);
    }
}
