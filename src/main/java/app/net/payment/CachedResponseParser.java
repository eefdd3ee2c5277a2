package app.net.payment;

import d.z.c.j_2;

import app.ui.callbacks.JsonHelper;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.version.model.LoginResult;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * holds no fields, so one shared instance serves every call
 */
public final class CachedResponseParser implements g {
    public static final CachedResponseParser instance = new CachedResponseParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // a non-s_2 argument fails here with ClassCastException before any decryption
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // rechecked under the lock so a waiting thread does not replace a helper another
                // thread just made
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        return (LoginResult) AppUtils.parseJsonObject(jsonHelper, responseModel, "responseModel.toString()", LoginResult.class);
    }
}
