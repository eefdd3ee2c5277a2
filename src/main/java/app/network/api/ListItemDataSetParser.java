package app.network.api;

import d.z.c.j_2;

import api.model.ListItemDataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * returns one ListItemDataResponse, exactly like ListItemDataParser; field-free shared instance
 */
public final class ListItemDataSetParser implements g {
    public static final ListItemDataSetParser instance = new ListItemDataSetParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // a null decryptResponse result throws NullPointerException here
        String json = decryptResponse.toString();
        return (ListItemDataResponse) new m.g.e.j_2().c(json, ListItemDataResponse.class);
    }
}
