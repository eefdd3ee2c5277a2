package app.network.api;

import d.z.c.j_2;

import app.util3.AppHelper;
import calroren.response.OccupationListResponse;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * result type comes from calroren.response, not from api.model like its neighbours
 */
public final class OccupationListParser implements g {
    public static final OccupationListParser instance = new OccupationListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // NullPointerException here if decryption returns null
        String json = decryptResponse.toString();
        return (OccupationListResponse) new m.g.e.j_2().c(json, OccupationListResponse.class);
    }
}
