/*
 * Decrypts an incoming JsonObject through AppHelper.decryptResponse and binds the JSONObject's
 * JSON text to ListItemDataResponse with a new Gson on each call.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import api.model.ListItemDataResponse;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * stateless; ListItemDataListParser, ListItemDataItemParser and ListItemDataSetParser run the same
 * steps
 *
 * Shares its body and target type with ListItemDataAltParser.
 */
public final class ListItemDataParser implements Function {
    public static final ListItemDataParser instance = new ListItemDataParser();
    /**
     * INSTANCE refers to the very object held in instance, so code using either name shares one
     * parser.
     */
    public static final ListItemDataParser INSTANCE = instance;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A non-JsonObject input fails this cast before the null check on the next line.
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        String json = decryptResponse.toString();
        return new com.google.gson.Gson().fromJson(json, ListItemDataResponse.class);
    }
}
