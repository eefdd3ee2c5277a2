package app.network.parse.group3;

import app.util3.AppHelper;

import app.card.response.DrareZaTncResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class DeviceParser implements Function {
    public static final DeviceParser instance = new DeviceParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // This mapping is the same as AccountParser and PreferenceParser, which also yield
        // DrareZaTncResponse from a decrypted body.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaTncResponse.class);
    }
}
