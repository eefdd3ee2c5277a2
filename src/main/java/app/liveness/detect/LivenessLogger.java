/*
 * Collects liveness-detection telemetry into the key/value log inherited from BaseCollector and
 * hands it out as a JSON report. The constructor seeds configuration values, reading some from
 * LivenessJNI only when LivenessJNI.a_4 is true and using local fallbacks otherwise. During a
 * session, callers set the timing fields and counters and call logEvent, giveUp and the log*
 * methods. finishLog then adds frame counts, costs, give-up state and native key/value pairs, and
 * takeReport builds the report before flushing and clearing the per-action collections. The static
 * failedTimes and giveUpTimes counters are shared by all instances.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;

import android.content.Context;
import android.util.Pair;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.liveness.util.JsonParser;
import app.report.BaseCollector;
import app.util.AppUtils;

public class LivenessLogger extends BaseCollector {

    public long initTime;
    public long lastTimestamp;
    public boolean actionLogDisabled;
    public boolean userGaveUp = false;
    public int retryCount;

    // Detection timing
    public long prepareStartTime;
    public long detectionStartTime;
    public long uploadStartTime;

    // Detection configuration
    public DetectionState.ActionType detectionType;
    public DetectionState.DetectionConfig detectionConfig;

    /**
     * Static, so the count survives across logger instances; MetaDataRunnable writes it to the log
     * and then resets it to 0.
     */
    public static int failedTimes;
    public static int giveUpTimes;

    public int pendingUploads;

    public int actionCount;

    /**
     * finishLog passes on only the list held in each pair's second element, and it sets all three
     * pairs to null at the end of every call.
     */
    public Pair<Long, ArrayList<String>> frameIdsFirst;
    public Pair<Long, ArrayList<String>> frameIdsSecond;
    public Pair<Long, ArrayList<String>> frameIdsThird;

    public int frameCount = 0;
    public int cameraFrameCount;
    public int cameraDiscardCount;

    public final AtomicInteger frameCounter;
    public final AtomicInteger discardCounter;

    /**
     * Image URLs already passed to addActionLog; a repeated URL is ignored for the lifetime of
     * this logger.
     */
    public HashSet<String> seenKeys;
    public List<JSONObject> actionLogs;
    public Map<String, Integer> actionCounts;

    // Detection cost statistics
    public int modelMaxCost;
    public int modelMinCost;
    public float modelAvgCost;

    public int compressMaxCost;
    public int compressMinCost;
    public float compressAvgCost;

    public float frameAvgCost;

    public JSONArray successActions;


    public LivenessLogger(Context context) {
        super(context, "LIVENESS_DETECTION", "2.1.3");
        DetectConfig.Difficulty level = DetectConfig.Difficulty.NORMAL;
        // valueOf throws IllegalArgumentException if the native string matches no Difficulty
        // constant, which makes the constructor throw.
        if (LivenessJNI.a_4) {
            level = DetectConfig.Difficulty.valueOf(LivenessJNI.OoOOOo());
        }
        if (level != null) {
            put("detectionLevel", level.name());
        }
        this.seenKeys = new HashSet<>();

        this.frameCounter = new AtomicInteger(0);
        this.discardCounter = new AtomicInteger(0);

        put("action_time_limit", DetectConfig.timeoutMillis);
        // 50 * 1000 is 50000 ms.
        put("prepare_time_limit", 50 * 1000);

        int pictureSize = 0;
        if (LivenessJNI.a_4) {
            pictureSize = LivenessJNI.OOooooO();
        }
        // A zero from the native call, or the zero left when a_4 is false, becomes the default
        // size 600.
        if (pictureSize == 0) {
            pictureSize = 600;
        }
        put("result_picture_size", pictureSize);
        put("open_occlusion", LivenessJNI.occOpened());
        put("record_video_switch", Boolean.FALSE);
        put("capture_picture_queue", Boolean.FALSE);
    }

    /**
     * Moves start toward end by 1/i of the gap, the running-mean update with i as the new sample
     * count: start 10, end 20, i 2 gives 15. With i equal to 0 the float division yields infinity
     * or NaN instead of throwing.
     */
    public static float interpolate(float start, int end, int i) {
        return (end - start) / i + start;
    }

    @Override
    public String getVersion() {
        return "2.1.3";
    }

    @Override
    public String getSdkName() {
        // Returns "error" when a_4 is false, whereas getAppKey returns an empty string in that
        // case.
        String appKey = "error";
        if (LivenessJNI.a_4) {
            appKey = LivenessJNI.O0oO();
        }
        return appKey;
    }

    @Override
    public String getAppKey() {
        String appKey = "";
        if (LivenessJNI.a_4) {
            appKey = LivenessJNI.OOooO();
        }
        return appKey;
    }

    @Deprecated
    @Override
    public JSONObject buildLog(JSONObject con) {
        return super.buildLog(con);
    }

    /********* Public Methods *********/

    public void logEvent(String eventName) {
        Long timestamp;
        // A BEFORE_INIT event resets the base that relative_time is measured from; until one is
        // logged initTime is 0, so relative_time equals the absolute timestamp.
        if (eventName.equalsIgnoreCase(TraceEvent.BEFORE_INIT.name())) {
            initTime = System.currentTimeMillis();
        }
        timestamp = System.currentTimeMillis();
        // Keeps back-to-back timestamps distinct: two events logged at 1000 ms are stored as 1000
        // and 1001.
        lastTimestamp = timestamp == lastTimestamp ? timestamp + 1 : timestamp;
        JSONObject map = new JSONObject();
        try {
            map.putOpt("timestamp", lastTimestamp);
        } catch (Exception ignored) {
        }
        Long relativeTime = lastTimestamp - initTime;
        try {
            map.putOpt("relative_time", relativeTime);
        } catch (Exception ignored) {
        }

        put(eventName, map);
    }

    public void addActionLog(String actionType, String imageUrl) {
        // Returns at once unless LivenessJNI.a_4 is true and LivenessJNI.OOoooOO() returns true.
        if (!LivenessJNI.a_4 || !LivenessJNI.OOoooOO()) {
            return;
        }

        // Validate inputs
        if (actionType == null || this.detectionConfig == null ||
                imageUrl == null) {
            return;
        }

        // Deduplicate images
        if (seenKeys.contains(imageUrl)) {
            return;
        }
        seenKeys.add(imageUrl);

        LabelValue logEntry = new LabelValue(actionType, imageUrl);
        // Entries go to the static ResultCache.pairCache, not to actionLogs, so they are not part
        // of what flushPrepareLog writes.
        ResultCache.pairCache.add(logEntry);
    }

    public void giveUp(boolean isDetecting) {
        // The static counter is incremented before it is written, so the logged value includes
        // this give-up; finishLog increments the same counter when userGaveUp is set.
        giveUpTimes += 1;
        put("give_up_times", giveUpTimes);
        if (isDetecting) {
            // While detecting, the reason is prefixed with the detection type name
            // ("prepare_give_up" when no detectionType is set), and the frame count and duration
            // are also recorded.
            put("failed_reason", getDetectionTypeName() + "_give_up");
            logDetectionStats();
        } else {
            logPrepareDuration();
            put("failed_reason", "prepare_give_up");
        }
    }


    public final void logDetectionStats() {
        String typeName = getDetectionTypeName();
        // Keys are prefixed with the lowercase detection type name, or "prepare" when
        // detectionType is null; the duration is measured from detectionStartTime, so that field
        // must be set when detection begins.
        put(AppUtils.concatStrings(typeName, "_detection_frame_count"), frameCount);
        put(typeName + "_duration", System.currentTimeMillis() -
                detectionStartTime);
    }

    public final void logModelCosts() {
        put("model_max_cost", modelMaxCost);
        put("model_min_cost", modelMinCost);
        put("model_avg_cost", modelAvgCost);

        put("compress_max_cost", compressMaxCost);
        put("compress_min_cost", compressMinCost);
        put("compress_avg_cost", compressAvgCost);

        put("frame_avg_cost", frameAvgCost);
    }

    public void logPrepareDuration() {
        put("prepare_duration", System.currentTimeMillis() -
                prepareStartTime);
    }

    public final void logUploadDuration() {
        // A zero uploadStartTime means no upload was started, so no duration is written.
        if (uploadStartTime != 0) {
            put("upload_picture_duration", System.currentTimeMillis() -
                    uploadStartTime);
        }
    }

    public final void flushPrepareLog() {
        // Needs the inherited log object; when it is null, neither the prepare log nor the action
        // log is written.
        if (this.log != null) {
            Map<String, Integer> prepareCounters = this.actionCounts;
            if (prepareCounters != null) {
                JSONObject prepareLogJson = new JSONObject();
                if (!prepareCounters.isEmpty()) {
                    for (Object key : prepareCounters.keySet()) {
                        Object value = prepareCounters.get(key);
                        try {
                            // Values that JsonParser turns into a JSONArray are stored as arrays
                            // and others as they are; a JSONException skips only that key.
                            JSONArray nestedArray = JsonParser.toJsonArray(value);
                            if (nestedArray == null) {
                                prepareLogJson.put(key.toString(), value);
                            } else {
                                prepareLogJson.put(key.toString(), nestedArray);
                            }
                        } catch (JSONException je) {
                            je.getMessage();
                        }
                    }
                }

                try {
                    this.log.putOpt("prepare_log", prepareLogJson);
                } catch (JSONException singleEx) {
                }
            }

            // The prepare log is written even when action logging is disabled; only the action log
            // is suppressed.
            if (actionLogDisabled) {
                return;
            }

            List<JSONObject> actionLogs = this.actionLogs;
            if (actionLogs != null && actionLogs.size() > 0) {
                JSONArray mergedLogs = new JSONArray();
                for (int idx = 0; idx < this.actionLogs.size(); idx++) {
                    JSONObject item = this.actionLogs.get(idx);
                    mergedLogs.put(item);
                }

                try {
                    // Stored under "<type>_action_log", for example "prepare_action_log" when no
                    // detectionType is set.
                    this.log.putOpt(getDetectionTypeName() + "_action_log", mergedLogs);
                } catch (JSONException mergeEx) {
                }
            }
        }
    }

    /**
     * Lowercase name of detectionType, or "prepare" before a type is set; it is used as the prefix
     * for the per-type keys.
     */
    public final String getDetectionTypeName() {
        if (this.detectionType != null) {
            return this.detectionType.name().toLowerCase();
        }
        return "prepare";
    }

    /**
     * Adds end-of-session data to the log; an exception in any step skips the rest of the try
     * block, but the frame id pairs are cleared regardless.
     */
    public void finishLog() {
        try {
            ArrayList<String> fBatch1 = frameIdsFirst == null ? null : frameIdsFirst.second;
            ArrayList<String> fBatch2 = frameIdsSecond == null ? null : frameIdsSecond.second;
            ArrayList<String> fBatch3 = frameIdsThird == null ? null : frameIdsThird.second;
            ResultCache.loadCaches(fBatch1,fBatch2, fBatch3);

            put("camera_frame_count", cameraFrameCount);
            put("camera_discard_frame_count", cameraDiscardCount);
            logUploadDuration();
            logModelCosts();

            // authGiveUp is inherited from BaseCollector and is recorded as a failed result.
            if (authGiveUp) {
                recordResult(false, "auth_give_up");
            }

            if (successActions != null) {
                put("success_action_list", successActions);
            }

            // MetaDataRunnable sets userGaveUp for the span of its upload, so finishing the log in
            // that window records an upload give-up.
            if (userGaveUp) {
                giveUpTimes++;
                put("give_up_times", giveUpTimes);
                LegacyAuthState.errorMessage = ErrorType.USER_GIVE_UP.name();
                put("failed_reason", "upload_picture_give_up");
            }

            if (log != null) {
                JSONObject jsonObject = null;
                if (LivenessJNI.a_4) {
                    try {
                        jsonObject = new JSONObject(LivenessJNI.O0o00());
                    } catch (Exception exception) {
                    }
                }
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                // Each native key is copied as a string through optString and replaces any
                // existing entry with the same key.
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    this.log.put(key, jsonObject.optString(key));
                }
            }
        } catch (Exception e) {
        }
        // These lines sit outside the try, so the frame id pairs are released even when an earlier
        // step throws.
        frameIdsFirst = null;
        frameIdsSecond = null;
        frameIdsThird = null;
    }

    /********* Exception Handling *********/

    public void logException(Exception exception) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            exception.printStackTrace(pw);
            // A random UUID suffix gives every exception its own key, so several exceptions in one
            // session never share a key.
            String keyUUID = "exception_" + UUID.randomUUID();
            put(keyUUID, sw.toString());
        } catch (Exception ex) {
        } finally {
            pw.close();
        }
    }

    /********* Takes report logs away.If there are no logs, it will return empty JSON data *********/

    public JSONObject takeReport() {
        // If buildLog returns null, an empty JSONObject is returned and the collections are left
        // untouched.
        JSONObject report = super.buildLog(this.log);
        if (report == null) {
            return new JSONObject();
        } else {
            try {
                // After the report is built, the prepare and action logs are flushed into this.log
                // and the collections are cleared, so later flushes start empty.
                flushPrepareLog();
                if (this.actionLogs != null) {
                    this.actionLogs.clear();
                }
                if (this.actionCounts != null) {
                    this.actionCounts.clear();
                }
            } catch (Exception ignored) {
            }

            return report;
        }
    }
}
