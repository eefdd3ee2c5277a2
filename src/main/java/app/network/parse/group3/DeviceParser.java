package app.network.parse.group3;

import app.util3.AppHelper;

import app.card.response.DrareZaTncResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

public final class DeviceParser implements g {
    public static final DeviceParser instance = new DeviceParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // This mapping is the same as AccountParser and PreferenceParser, which also yield
        // DrareZaTncResponse from a decrypted body.
        return (DrareZaTncResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaTncResponse.class);
    }
}
