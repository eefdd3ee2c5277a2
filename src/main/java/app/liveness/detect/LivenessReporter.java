/*
 * Supplies BaseCollector with the liveness-specific pieces it calls: the application context,
 * warnings drained from ResultCache, string encryption through LivenessJNI, eye and mouth lists
 * added to a payload, a file id added to a result log, an enable switch and a file suffix. Each
 * native call is made only when LivenessJNI.a_4 is true; otherwise the encrypt methods return null
 * and no file id is added. Shared state is held in static ResultCache fields, which getWarnings
 * and clearWarnings empty.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppContext;
import app.device.BaseCollector;
import app.liveness.model.ApiResult;
import app.liveness.util.JsonParser;
import app.util.DeviceUtils;
import unnamed.DebugLog;

public class LivenessReporter extends BaseCollector {

    @Override
    public Context getContext() {
        return AppContext.application;
    }

    @Override
    public JSONArray getWarnings() {
        // Copies the cached warnings into a fresh JSON array, then empties the cache
        CopyOnWriteArrayList<LabelValue> objects = ResultCache.pairCache;
        // A new array replaces jsonCacheB on each call, so the returned array holds only the
        // warnings read during this call.
        ResultCache.jsonCacheB = new JSONArray();
        try {
            // The size is read once, and the check inside skips any index past the current end if
            // the list shrinks while looping, instead of calling get out of range.
            int size = ResultCache.pairCache.size();
            for(int i = 0; i < size; i++) {
                if(i >= ResultCache.pairCache.size()){
                    continue;
                }
                LabelValue arrayKV = ResultCache.pairCache.get(i);
                if(arrayKV == null){
                    continue;
                }
                // A JSON failure drops only this entry, while any other exception ends the loop;
                // the finally block empties pairCache either way.
                try {
                    JSONObject jo = new JSONObject();
                    // The entry's value becomes warnCode and its label becomes base64FileString.
                    jo.putOpt("warnCode", arrayKV.value);
                    jo.putOpt("base64FileString", arrayKV.label);
                    ResultCache.jsonCacheB.put(jo);
                } catch(JSONException ignore) {}
            }
        } catch (Exception ignore) {

        } finally {
            ResultCache.pairCache.clear();
        }
        return ResultCache.jsonCacheB;
    }



    @Override
    public String encryptPayload(String a, String b, String c, String d, long e, long f) {
            int loadState = NativeBridge.loadState;
            // If LivenessJNI.a_4 is false, this returns null without making the native call.
            return LivenessJNI.a_4?LivenessJNI.Oo0o0(a, b, c, d, e, f):null;
    }

    @Override
    public String encryptPair(String a, String b) {
            int loadState = NativeBridge.loadState;
            return LivenessJNI.a_4?LivenessJNI.oOo0oO(a, b):null;
    }

    @Override
    public void putEyeAndMouthLists(JSONObject jo) {
        // Lists are added only when native support is present and canReport allows it. Each key is
        // put separately, so one failure does not skip the others, and putOpt leaves a key out
        // when its cache is null.
        if(NativeBridge.isSupported() && this.canReport() ) {
            JSONArray ar = ResultCache.jsonCacheC;
            try {
                jo.putOpt("leftEyeList", ar);
            } catch (Exception ignore) {}

            ar = ResultCache.jsonCacheD;
            try {
                jo.putOpt("rightEyeList", ar);
            } catch (Exception ignore) {}

            ar = ResultCache.jsonCacheE;
            try {
                jo.putOpt("mouthList", ar);
            } catch (Exception ignore) {}
        }
    }

    @Override
    public void applyFileIdToLog(JSONObject result) {
            if(NativeBridge.isSupported() && this.canReport()) {
                JSONArray leftArray = result.optJSONArray("leftEyeList");
                // A missing list becomes an empty array, so the length sum below and the toString
                // calls always have a value.
                if (leftArray == null) {
                    leftArray = new JSONArray();
                }

                JSONArray rightArray = result.optJSONArray("rightEyeList");
                if (rightArray == null) {
                    rightArray = new JSONArray();
                }

                JSONArray mouthArray = result.optJSONArray("mouthList");
                if (mouthArray == null) {
                    mouthArray = new JSONArray();
                }

                // Native code runs only when at least one list has entries; for example, lengths
                // 0, 0 and 2 sum to 2, so the call proceeds.
                if (leftArray.length() + rightArray.length() + mouthArray.length() > 0) {
                    Application appContext = AppContext.application;
                    String encryptedText;
                    if (LivenessJNI.a_4) {
                        // The license key is passed only when auth succeeded; otherwise an empty
                        // string is passed.
                        encryptedText = LivenessJNI.oOo0oOOOO(leftArray.toString(), rightArray.toString(),
                                mouthArray.toString(),
                                LegacyAuthState.isAuthSuccess(),
                                DeviceUtils.getDeviceId(appContext), LegacyAuthState.isAuthSuccess() ? LegacyAuthState.licenseKey : "",
                                DebugLog.getTag());
                    } else {
                        encryptedText = null;
                    }
                    // Only a reply that is a JSON object is parsed. When its success flag is set
                    // and its data is also a JSON object, the fileId from that data is written
                    // into result.log.info.detail.
                    if (JsonParser.isJsonObject(encryptedText)) {
                        ApiResult response = JsonParser.parseResult(encryptedText, ApiResult.class);
                        if (response.success) {
                            if (JsonParser.isJsonObject(response.data)) {
                                try {
                                    JSONObject data = new JSONObject(response.data);
                                    // optString returns an empty string when data has no fileId.
                                    String fileId = data.optString("fileId");
                                    JSONObject logJo = result.optJSONObject("log");
                                    JSONObject infoJo = logJo.optJSONObject("info");
                                    JSONObject detailJo = infoJo.optJSONObject("detail");
                                    detailJo.putOpt("action_pictures_file_id", fileId);

                                    infoJo.putOpt("detail", detailJo);
                                    logJo.putOpt("info", infoJo);
                                    result.putOpt("log", logJo);
                                } catch (JSONException ignore) {
                                }

                            }
                        }

                    }
                }
            }
    }

    @Override
    public boolean isEnabled() {
            // A non-empty value stored under "l" is parsed with Boolean.parseBoolean, so any text
            // other than "true" (in any case) disables reporting; a missing or empty value leaves
            // it enabled.
            String val = DebugLog.getValue(AppContext.application, "l");
            if(val != null && !TextUtils.isEmpty(val)) {
                return Boolean.parseBoolean(val);
            } else {
                return true;
            }
    }

    @Override
    public void clearWarnings() {
        ResultCache.clearCaches();
    }

    @Override
    public String getFileSuffix() {
            return ".livelg";
    }
}
