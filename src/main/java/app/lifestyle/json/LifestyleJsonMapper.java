/*
 * RxJava map step for the lifestyle response. The raw Gson JsonObject goes through
 * AppHelper.decryptResponse to become an org.json object. Gson then parses that object's text into
 * LifestyleResponseListResult.
 */
package app.lifestyle.json;

import org.json.JSONObject;

import app.lifestyle.model.LifestyleResponseListResult;
import app.util3.AppHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class LifestyleJsonMapper implements Function {

    public static final LifestyleJsonMapper instance = new LifestyleJsonMapper();

    @Override
    public final Object apply(Object o) {
        // Any input that is not a JsonObject throws ClassCastException here, which fails the
        // stream.
        JsonObject jsonObject = (JsonObject) o;
        JSONObject json = AppHelper.decryptResponse(jsonObject);
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), LifestyleResponseListResult.class);
    }
}
