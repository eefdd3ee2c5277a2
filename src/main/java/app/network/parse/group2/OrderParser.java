package app.network.parse.group2;

import app.util3.AppHelper;
import api.model.KpItemListResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

public final class OrderParser implements g {
    public static final OrderParser instance = new OrderParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        // The cast is unchecked, so a wrong input type surfaces as ClassCastException, not a parse
        // error.
        JsonObject jsonObject = (JsonObject) o;
        return (KpItemListResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), KpItemListResponse.class);
    }
}
