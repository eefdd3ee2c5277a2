package app.parse.profile;

import m.i.a.w.referral.ReferralCodeProfileResp;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import p.c.p.g;

public final class ProfileParser implements g {
    public static final ProfileParser INSTANCE = new ProfileParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // Non-JsonObject input fails this cast with ClassCastException.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.f(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        decryptResponse.toString();
        // A fresh Gson reads the decrypted text into ReferralCodeProfileResp and ignores keys the
        // model does not declare.
        return (ReferralCodeProfileResp) new Gson().fromJson(decryptResponse.toString(), ReferralCodeProfileResp.class);
    }
}
