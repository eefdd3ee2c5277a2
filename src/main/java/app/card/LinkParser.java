package app.card;

import d.z.c.Intrinsics;

import m.g.e.Gson;
import m.g.e.JsonObject;
import app.util3.AppHelper;
import statement.StatementListResponse;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless, so INSTANCE is shared; input must be a JsonObject.
 */
public final class LinkParser implements g {
    public static final LinkParser INSTANCE = new LinkParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        Intrinsics.f(obj, "jsonObject");
        JSONObject responseModel = AppHelper.toJSONObject((JsonObject) obj);
        responseModel.toString();
        // A new Gson on every call, so nothing carries over between parses.
        Gson gson = new Gson();
        String json = responseModel.toString();
        return (StatementListResponse) gson.fromJson(json, StatementListResponse.class);
    }
}
