package app.network.parse.group5;

import app.util3.AppHelper;

import app.card.response.DrareZaTncResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class PreferenceParser implements Function {
    public static final PreferenceParser instance = new PreferenceParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // This mapping is the same as AccountParser and DeviceParser; all three bind the decrypted
        // text to DrareZaTncResponse.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaTncResponse.class);
    }
}
