package app.network.parse.group1;

import app.util3.AppHelper;

import app.card.response.DrareZaAccountDetailResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class PlanParser implements Function {
    public static final PlanParser instance = new PlanParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // The decrypted payload is rendered to text and then mapped by a fresh Gson onto
        // DrareZaAccountDetailResponse.
        return new Gson().fromJson(AppHelper.decryptResponse(jsonObject).toString(), DrareZaAccountDetailResponse.class);
    }
}
