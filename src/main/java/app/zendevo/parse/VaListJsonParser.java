package app.zendevo.parse;

import m.g.e.s_2;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;
import app.biller.model.BillerProviderListResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Holds no state, so the one shared INSTANCE serves every call.
 */
public final class VaListJsonParser implements g {
    public static final VaListJsonParser INSTANCE = new VaListJsonParser();

    @Override
    public final Object a(Object o) {
        s_2 jsonObject = (s_2) o;
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // Double-checked creation keeps concurrent callers from each building a JsonHelper. The
        // inner check repeats the outer one under the lock.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        return (BillerProviderListResponse) m.b.a.a.a.q(JsonHelper.instance, decryptResponse, "responseModel.toString()", BillerProviderListResponse.class);
    }
}
