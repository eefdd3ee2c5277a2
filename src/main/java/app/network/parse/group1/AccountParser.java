package app.network.parse.group1;

import app.util3.AppHelper;

import app.card.response.DrareZaTncResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

public final class AccountParser implements g {
    public static final AccountParser instance = new AccountParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        // Any input that is not a JsonObject fails here with ClassCastException before anything is
        // decrypted.
        JsonObject jsonObject = (JsonObject) o;
        return (DrareZaTncResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaTncResponse.class);
    }
}
