/*
 * Static store, shared by every caller, holding the last authorization result plus a token,
 * license key, error message and pending uploads. Its getters derive messages and success from
 * that state. InitThread writes it when authorization fails.
 */
package app.liveness.detect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import app.liveness.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LegacyAuthState {
  public static List<String> pendingUploads = new ArrayList<String>();
  public static ApiResult authResult;

  public static String token;
  public static String licenseKey;
  /**
   * Parameters are stored crosswise: secretKey goes to token, and the token argument goes to
   * licenseKey.
   */
  public static void storeAuth(String secretKey, String timestamp, String token, ApiResult result) {
    LegacyAuthState.licenseKey = token;
    LegacyAuthState.token = secretKey;
    authResult = result;
  }

  public static String errorMessage;

  /**
   * Checked in order: null when authorization succeeded, then errorMessage, then a non-empty
   * result code, and otherwise "UNDEFINED".
   */
  public static String getMessage() {
    if (isAuthSuccess()) {
      return null;
    } else if (errorMessage != null){
      return errorMessage;
    } else if (authResult != null && !TextUtils.isEmpty(authResult.code)) {
      return authResult.code;
    } else
      return ErrorType.UNDEFINED.toString();
  }

  /**
   * Returns the result's message field, not its code.
   */
  public static String getResultCode() {
    if (authResult == null)
      return null;
    else
      return authResult.message;
  }

  /**
   * token must be Base64 (NO_WRAP) image bytes. BitmapFactory returns null when the bytes are not
   * an image.
   */
  public static Bitmap getFaceImage() {
    if (token == null)
      return null;
    else {
      byte[] input = Base64.decode(token, Base64.NO_WRAP);
      return BitmapFactory.decodeByteArray(input, 0, input.length);
    }
  }

  public static String getTimestamp() {
    return authResult == null ? null : authResult.transactionId;
  }

  public static boolean isAuthSuccess() {
    return authResult == null ? false : authResult.success;
  }

  /**
   * An empty result is created if none exists. The message is overwritten only while the result is
   * unsuccessful.
   */
  public static void setResultCode(String resultCode) {
    if (authResult == null)
      authResult = new ApiResult();
    if (!authResult.success)
      authResult.message = resultCode;
  }
}
