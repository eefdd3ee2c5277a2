package app.network.parse.group5;

import app.util3.AppHelper;

import app.card.response.DrareZaTncResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

public final class PreferenceParser implements g {
    public static final PreferenceParser instance = new PreferenceParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // This mapping is the same as AccountParser and DeviceParser; all three bind the decrypted
        // text to DrareZaTncResponse.
        return (DrareZaTncResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaTncResponse.class);
    }
}
