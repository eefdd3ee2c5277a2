package app.network.parse.group1;

import app.util3.AppHelper;

import app.card.response.DrareZaLookupResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

public final class UserParser implements g {
    public static final UserParser instance = new UserParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // A new Gson is built on each call, so no parser state is carried between responses.
        return (DrareZaLookupResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaLookupResponse.class);
    }
}
