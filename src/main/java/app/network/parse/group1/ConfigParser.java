package app.network.parse.group1;

import app.util3.AppHelper;

import app.card.response.ObjectResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

/**
 * Holds no state, so the one shared instance can serve every call; non-JsonObject input throws
 * ClassCastException.
 */
public final class ConfigParser implements g {
    public static final ConfigParser instance = new ConfigParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        return (ObjectResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), ObjectResponse.class);
    }
}
