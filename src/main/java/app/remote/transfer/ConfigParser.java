package app.remote.transfer;

import d.z.c.j_2;

import app.notification.model.NotifResultList;
import app.util.AppUtils;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * yields a NotifResultList; the shared instance holds no state, so every call can reuse it
 */
public final class ConfigParser implements g {
    public static final ConfigParser instance = new ConfigParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // any input that is not an s_2 throws ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        return (NotifResultList) AppUtils.createJsonParser(jsonObject).c(responseModel.toString(), NotifResultList.class);
    }
}
