package app.network.parse.group4;

import app.util3.AppHelper;

import app.card.response.EvraVioResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

public final class ProfileParser implements g {
    public static final ProfileParser instance = new ProfileParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // No state is kept between calls, because each call builds its own Gson for
        // EvraVioResponse.
        return (EvraVioResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), EvraVioResponse.class);
    }
}
