package app.network.api;

import d.z.c.j_2;

import api.model.AddressModelList;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * maps a decrypted response to AddressModelList; the shared instance has no fields
 */
public final class AddressModelParser implements g {
    public static final AddressModelParser instance = new AddressModelParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // non-s_2 input throws ClassCastException
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return (AddressModelList) new m.g.e.j_2().c(json, AddressModelList.class);
    }
}
