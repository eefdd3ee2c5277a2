package app.network.api;

import d.z.c.j_2;

import api.model.OccupationModelList;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * same result type and steps as OccupationModelParser; callers share one instance
 */
public final class OccupationModelListParser implements g {
    public static final OccupationModelListParser instance = new OccupationModelListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // throws NullPointerException if decryption returns null
        String json = decryptResponse.toString();
        return (OccupationModelList) new m.g.e.j_2().c(json, OccupationModelList.class);
    }
}
