package app.network.api;

import d.z.c.j_2;

import api.model.ListItemDataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * same steps and result type as ListItemDataParser; callers share one stateless instance
 */
public final class ListItemDataItemParser implements g {
    public static final ListItemDataItemParser instance = new ListItemDataItemParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // ClassCastException here for input other than s_2
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (ListItemDataResponse) new m.g.e.j_2().c(json, ListItemDataResponse.class);
    }
}
