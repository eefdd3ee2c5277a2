// Stand-in for the ai.advance liveness SDK's LivenessResult (vendor SDK not served): the outcome of
// the last liveness screen, read by the app after the screen returns.
package ai.advance.liveness.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public final class LivenessResult {
    private static boolean success;
    private static String errorCode;
    private static String errorMsg;
    private static String transactionId;
    private static String livenessId;
    private static String livenessBase64Str;

    private LivenessResult() {
    }

    /** Stand-in only: what the liveness screen sets when it ends. */
    public static synchronized void set(boolean ok, String code, String message, String transaction, String id, String base64) {
        success = ok;
        errorCode = code;
        errorMsg = message;
        transactionId = transaction;
        livenessId = id;
        livenessBase64Str = base64;
    }

    public static synchronized boolean isSuccess() { return success; }

    public static synchronized String getErrorCode() { return errorCode; }

    public static synchronized String getErrorMsg() { return errorMsg; }

    public static synchronized String getTransactionId() { return transactionId; }

    public static synchronized String getLivenessId() { return livenessId; }

    public static synchronized String getLivenessBase64Str() { return livenessBase64Str; }

    public static synchronized Bitmap getLivenessBitmap() {
        if (livenessBase64Str == null) return null;
        byte[] bytes = Base64.decode(livenessBase64Str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
