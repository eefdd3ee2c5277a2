/*
 * Maps a JsonObject to a NotifResultList by decrypting it with AppHelper.decryptResponse and
 * parsing that JSONObject's text with a parser that AppUtils.createJsonParser builds from the raw
 * input.
 */
package app.remote.transfer;

import kotlin.jvm.internal.Intrinsics;

import app.notification.model.NotifResultList;
import app.util.AppUtils;
import app.util3.AppHelper;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ConfigParser implements Function {
    public static final ConfigParser instance = new ConfigParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // The parser comes from the raw jsonObject rather than the decrypted one, while the text
        // it reads is the decrypted JSONObject's.
        return AppUtils.createJsonParser(jsonObject).fromJson(responseModel.toString(), NotifResultList.class);
    }
}
