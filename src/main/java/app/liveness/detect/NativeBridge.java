/*
 * Static wrappers over the inherited LivenessJNI methods. Each checks the flag a first and returns
 * a fixed fallback (null, false or 2) when it is false. It supplies queue and thread sizes to
 * InitThread, replays the stored "tra.tk" value, and packs image lists into a JSON array string
 * for the request encoder.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;

import android.text.TextUtils;

import app.core.AppContext;
import unnamed.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NativeBridge extends LivenessJNI {

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public static void initTracking() {
    if (a) {
      String timestamp = DebugLog.getString(AppContext.context, "tra.tk");
      if (!TextUtils.isEmpty(timestamp)) {
        o0OoO(timestamp);
      }
    }
  }

  /**
   * A null imageList becomes an empty array. Items keep their list order, and NO_FLAGS is passed
   * for both int arguments.
   */
  public static String encodeRequest(String startRecord, String encryptedDeviceInfo,
                                     List<String> imageList, String scanJson) {
    if (a) {
      imageList = imageList == null ? new ArrayList<String>() : imageList;
      JSONArray jsonArray = new JSONArray();
      for (String item : imageList) {
        jsonArray.put(item);
      }
      return O0o0Oo(startRecord, encryptedDeviceInfo, jsonArray.toString(), NO_FLAGS, NO_FLAGS, scanJson);
    } else {
      return null;
    }
  }

  public static boolean isSupported() {
    if (a)
      return OOOOOOOooO();
    else
      return false;
  }

  /**
   * Each of the three sizes falls back to 2.
   */
  public static int getPreProcessQueueSize() {
    return a ? q1() : 2;
  }

  public static int getThreadCount() {
    return a ? t() : 2;
  }
  public static int getYuvQueueSize() {
    return a ? q2() : 2;
  }

  public static boolean isServiceRunning() {
    if (a)
      return O0o0o0();
    else
      return false;
  }
}
