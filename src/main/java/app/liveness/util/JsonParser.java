/*
 * Turns a raw response string into an ApiResult subtype, and converts arrays or iterables into a
 * JSONArray. parseResult creates the requested class by reflection. It fills the fields only when
 * isJsonObject accepts the string, and it marks empty input as NO_RESPONSE. isJsonObject checks
 * only the first and last characters, not whether the text parses.
 */
package app.liveness.util;

import android.text.TextUtils;

import app.liveness.model.ApiResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {


    /**
     * tClass needs an accessible no-argument constructor, because every later step writes into the
     * new instance.
     */
    public static <T extends ApiResult> T parseResult(String rawResult, Class<? extends T> tClass) {
        T result = null;
        try {
            result = tClass.newInstance();
        } catch (InstantiationException | IllegalAccessException ignored) {
        }
        boolean isJsonObject = isJsonObject(rawResult);
        if (isJsonObject) {
            try {
                JSONObject resultJson = new JSONObject(rawResult);
                // optString returns an empty string for a missing key, so a response with no code
                // gives an empty code and success false.
                String code = resultJson.optString("code");
                result.success = code.equals("SUCCESS");
                result.code = code;
                result.extra = resultJson.optString("extra");
                result.message = resultJson.optString("message");
                result.transactionId = resultJson.optString("transactionId");
                result.pricingStrategy = resultJson.optString("pricingStrategy");
                result.data = resultJson.optString("data");
            } catch (JSONException e) {
                // A parse failure leaves the instance with its default fields, so success stays
                // false.
                e.getMessage();
            }
        }
        // Null or empty input skips the JSON branch and is reported as code NO_RESPONSE with
        // message no_response. Non-empty text that is not an object keeps blank defaults.
        if (TextUtils.isEmpty(rawResult)) {
            result.code = "NO_RESPONSE";
            result.message = "NO_RESPONSE".toLowerCase();
        }
        return result;
    }

    /**
     * This is a shape test only. For example, {"a" returns false, but {x} returns true and then
     * fails to parse in parseResult.
     */
    public static boolean isJsonObject(String json) {
        if (!TextUtils.isEmpty(json)) {
            return json.startsWith("{") && json.endsWith("}");
        }
        return false;
    }

    /**
     * Returns null for null and for any type not listed here, including primitive arrays such as
     * long[], which are not Object[].
     */
    public static JSONArray toJsonArray(Object object) throws JSONException {
        JSONArray jsonArray = null;
        if (object instanceof int[]) {
            jsonArray = new JSONArray();
            int[] arr = (int[]) object;
            for (int i = 0; i < arr.length; i++) {
                jsonArray.put(i, arr[i]);
            }
        } else if (object instanceof String[]) {
            jsonArray = new JSONArray();
            String[] arr = (String[]) object;
            for (int i = 0; i < arr.length; i++) {
                jsonArray.put(i, arr[i]);
            }
        } else if (object instanceof float[]) {
            jsonArray = new JSONArray();
            float[] arr = (float[]) object;
            for (int i = 0; i < arr.length; i++) {
                // put(index, value) throws JSONException for NaN or infinite float and double
                // values, and the exception passes to the caller.
                jsonArray.put(i, arr[i]);
            }
        } else if (object instanceof double[]) {
            jsonArray = new JSONArray();
            double[] arr = (double[]) object;
            for (int i = 0; i < arr.length; i++) {
                jsonArray.put(i, arr[i]);
            }
        } else if (object instanceof Object[]) {
            jsonArray = new JSONArray();
            Object[] arr = (Object[]) object;
            for (int i = 0; i < arr.length; i++) {
                jsonArray.put(i, arr[i]);
            }
        } else if (object instanceof Iterable) {
            jsonArray = new JSONArray();
            // Iterables are appended in iteration order, which gives the same indices the array
            // branches set explicitly.
            for (Object item : (Iterable) object) {
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }
}
