package app.network.api;

import d.z.c.j_2;

import api.model.OccupationModelList;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * yields an OccupationModelList, as OccupationModelListParser does; one shared stateless instance
 */
public final class OccupationModelParser implements g {
    public static final OccupationModelParser instance = new OccupationModelParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // a null decryptResponse result throws NullPointerException here
        String json = decryptResponse.toString();
        return (OccupationModelList) new m.g.e.j_2().c(json, OccupationModelList.class);
    }
}
