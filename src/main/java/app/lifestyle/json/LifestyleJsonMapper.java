package app.lifestyle.json;

import org.json.JSONObject;

import app.lifestyle.model.LifestyleResponseListResult;
import app.util3.AppHelper;
import m.g.e.Gson;
import m.g.e.JsonObject;

import p.c.p.g;

public final class LifestyleJsonMapper implements g {

    public static final LifestyleJsonMapper instance = new LifestyleJsonMapper();

    @Override
    public final Object a(Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // The response is decrypted into a JSONObject, then re-serialised to text so Gson can map
        // it.
        JSONObject json = AppHelper.decryptResponse(jsonObject);
        Gson gson = new Gson();
        return gson.c(json.toString(), LifestyleResponseListResult.class);
    }
}
