/*
 * Maps a raw JsonObject response to a ReferralCodeProfileResp by converting it with
 * AppHelper.decryptResponse and parsing the converted text with a new default Gson.
 */
package app.parse.profile;

import m.i.a.w.referral.ReferralCodeProfileResp;

import app.util3.AppHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class ProfileParser implements Function {
    public static final ProfileParser INSTANCE = new ProfileParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The cast from the raw Function parameter runs first, so anything but a JsonObject throws
        // ClassCastException before the null check.
        JsonObject apiResponse = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject decryptResponse = AppHelper.decryptResponse(apiResponse);
        decryptResponse.toString();
        return new Gson().fromJson(decryptResponse.toString(), ReferralCodeProfileResp.class);
    }
}
