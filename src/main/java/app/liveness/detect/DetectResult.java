/*
 * Plain mutable holder for one detection outcome: frame, face, token, JSON payload, config
 * metadata, and success with an error code and message.
 */
package app.liveness.detect;

import app.liveness.detect.DetectionState.DetectionConfig;
import app.liveness.detect.DetectionState.Frame;

import org.json.JSONObject;

public class DetectResult {
  public Frame frame;
  public FaceInfo face;
  public String token;
  public JSONObject json;
  public DetectionConfig meta;
  public boolean success;
  public int errorCode;
  public String errorMessage;
}
