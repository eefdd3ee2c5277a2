package app.network.api;

import d.z.c.j_2;

import api.model.DataItemList;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * maps a decrypted response to DataItemList; the shared instance is stateless
 */
public final class DataItemListParser implements g {
    public static final DataItemListParser instance = new DataItemListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // non-s_2 input throws ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (DataItemList) new m.g.e.j_2().c(json, DataItemList.class);
    }
}
