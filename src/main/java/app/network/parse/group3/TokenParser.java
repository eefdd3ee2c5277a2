package app.network.parse.group3;

import app.util3.AppHelper;

import app.card.response.AcknowledgementResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import p.c.p.g;

public final class TokenParser implements g {
    public static final TokenParser instance = new TokenParser();

    @Override // p.c.p.g
    public final Object a(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // The response is decrypted first, and only the decrypted text is bound to
        // AcknowledgementResponse.
        return (AcknowledgementResponse) new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), AcknowledgementResponse.class);
    }
}
