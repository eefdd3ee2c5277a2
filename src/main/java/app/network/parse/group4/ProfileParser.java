package app.network.parse.group4;

import app.util3.AppHelper;

import app.card.response.EvraVioResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class ProfileParser implements Function {
    public static final ProfileParser instance = new ProfileParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // No state is kept between calls, because each call builds its own Gson for
        // EvraVioResponse.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), EvraVioResponse.class);
    }
}
