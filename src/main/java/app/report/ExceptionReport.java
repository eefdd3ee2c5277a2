/*
 * Builds an exception-type report carrying one message, passing the error type's enum name and the
 * module to the base report.
 */
package app.report;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ExceptionReport extends BaseReport {
    public JSONObject json;

    public ExceptionReport(Context context, ErrorType errorType, String module, String message) {
        super(context, errorType.name(), module, "exception");
        json = new JSONObject();
        try {
            // With org.json, a null message removes the key rather than storing null.
            json.put("message", message);
        } catch (JSONException e) {
        }
    }

    public JSONObject toJson() {
        return super.buildReport(json);
    }
}
