/*
 * Mutable record of one detected face: its position box, optional bounding and crop boxes, yaw,
 * quality, mouth-open probability and landmarks.
 */
package app.liveness.detect;

import android.graphics.PointF;
import android.graphics.RectF;

import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceInfo {

  public RectF boundingRect;
  public float yaw = 0f;
  public boolean visible;

  public float faceQuality = 0;
  /**
   * Starts at -1 until a value is set.
   */
  public float mouthOpenProb = -1;
  public PointF[] landmarks;
  /**
   * Reads a JSON array of four numbers as left, top, right, bottom. A missing array, or one of any
   * other length, gives null. Non-numeric entries become NaN through optDouble.
   */
  public static RectF parseRect(JSONObject json, String property) {
    JSONArray cropJson = json.optJSONArray(property);
    RectF result;
    if (cropJson != null && cropJson.length() == 4) {
      result = new RectF();
      result.left = (float)cropJson.optDouble(0);
      result.top = (float)cropJson.optDouble(1);
      result.right = (float)cropJson.optDouble(2);
      result.bottom = (float)cropJson.optDouble(3);
    } else {
      result = null;
    }
    return result;
  }
  public RectF cropRect;

  // 人脸框
  public RectF position = new RectF();

  /**
   * Prints only position, yaw, quality and mouth probability. The other boxes and the landmarks
   * are left out.
   */
  @Override
  public String toString() {
    return AppUtils.newBuilder("FaceInfo{ position=")
          .append(position.toShortString())
          .append(", yaw=").append(yaw)
          .append(", faceQuality=").append(faceQuality)
          .append(", mouthOpenProb=").append(mouthOpenProb)
          .append("}").toString();
  }
}
