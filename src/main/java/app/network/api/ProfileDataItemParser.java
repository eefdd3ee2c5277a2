package app.network.api;

import d.z.c.j_2;

import api.model.ProfileDataResponse;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * identical in steps and result type to ProfileDataParser; the shared instance holds no state
 */
public final class ProfileDataItemParser implements g {
    public static final ProfileDataItemParser instance = new ProfileDataItemParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        // a null decryption result throws NullPointerException
        String json = decryptResponse.toString();
        return (ProfileDataResponse) new m.g.e.j_2().c(json, ProfileDataResponse.class);
    }
}
