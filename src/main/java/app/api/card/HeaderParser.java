package app.api.card;

import d.z.c.Intrinsics;

import m.g.e.Gson;
import m.g.e.JsonObject;
import app.util3.AppHelper;
import com.bank.app.model.cardinfo.CardInfoResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless, so one INSTANCE is shared by all callers.
 */
public final class HeaderParser implements g {
    public static final HeaderParser INSTANCE = new HeaderParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        // A new Gson per call, so no state carries between parses.
        Gson gson = new Gson();
        String json = responseModel.toString();
        return (CardInfoResponse) gson.fromJson(json, CardInfoResponse.class);
    }
}
