/*
 * Finishes a liveness check after capture. When the detection state has no response yet, it
 * encodes the best frame and then either marks success locally when NativeBridge reports its
 * service running, or sends the images through NativeBridge and parses the reply as a
 * LivenessResponse. The outcome is stored through LegacyAuthState and written to the state's
 * logger, and on success the state is reset. If the controller has a callback and a host is
 * present, a task posted to the controller's handler records the result and finishes the host
 * activity with result -1 on both success and failure.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;

import android.app.Activity;

import com.elvera.mbanking.R;

import app.liveness.util.JsonParser;
import app.liveness.detect.callback.ActivityHost;
import app.liveness.detect.model.response.LivenessResponse;
import app.liveness.ui.callback.ActivityHostImpl;
import app.util.AppUtils;

import unnamed.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaDataRunnable implements Runnable {
    public final LivenessController controller;
    public final ActivityHost host;

    public MetaDataRunnable(LivenessController controller, ActivityHost host) {
        this.controller = controller;
        this.host = host;
    }

    @Override
    public void run() {
        // 完成比对之后，有成功的 eventSuccess 或者失败的 eventFailed
        TraceEvent eventSuccess = TraceEvent.GET_FACE_META_DATA_SUCCESS;
        TraceEvent eventFailed = TraceEvent.GET_FACE_META_DATA_FAILED;

        final DetectionState manager = this.controller.state;
        // A response that is already present skips encoding and upload and goes straight to the
        // callback with that response.
        LivenessResponse finalResp = manager.response;

        if (finalResp == null) {
            AppUtils.setLowerName(TraceEvent.GET_FACE_META_DATA_START, manager.logger);
            // 获取最优图
            String bestImageBase64 = null;
            String cropFaceBase64 = null;
            if (manager.imageCollector != null) {
                if (manager.frameImage != null) {
                    // bestImageBase64 is non-null only when frameImage is non-null, which is why
                    // the later frameImage calls inside the non-null branch need no null check.
                    bestImageBase64 = manager.frameImage.encodeImage();
                }
            }

            // userGaveUp stays true for the span of the upload and is cleared afterwards, so a
            // finishLog call in between logs an upload give-up; uploadStartTime feeds
            // upload_picture_duration.
            manager.logger.userGaveUp = true;
            manager.logger.uploadStartTime = System.currentTimeMillis();

            finalResp = new LivenessResponse();
            if (bestImageBase64 != null) {
                // 3、离线模式处理
                if (NativeBridge.isServiceRunning()) {
                    String eventName = eventSuccess.name().toLowerCase() + "_offline";
                    manager.logger.logEvent(eventName);
                    // 离线模式下，直接成功
                    finalResp.success = true;
                    manager.response = finalResp;
                    if (manager.frameImage != null) {
                        cropFaceBase64 = manager.frameImage.bitmapToBase64(manager.frameImage.toRotatedBitmap());
                    }
                    LegacyAuthState.storeAuth(bestImageBase64, cropFaceBase64, "", finalResp);
                    manager.frameImage.cropFaceBase64();
                    // 还原数据
                    manager.reset();
                } else {
                    // 4、在线模式，调用接口
                    String videoBase64 = "";
                    ArrayList imageBase64List = new ArrayList();
                    // 3、返回结果离线采集图片和视频
                    if (manager.imageCollector != null) {
                        try {
                            // Extra images are attached only when a_4 is true and OOOooOo()
                            // returns true; null images are skipped, so the list holds zero to
                            // three entries.
                            if (LivenessJNI.a_4 && LivenessJNI.OOOooOo()) {
                                if (manager.imageCollector.firstImage != null) {
                                    imageBase64List.add(manager.imageCollector.firstImage);
                                }
                                if (manager.imageCollector.secondImage != null) {
                                    imageBase64List.add(manager.imageCollector.secondImage);
                                }
                                if (manager.imageCollector.thirdImage != null) {
                                    imageBase64List.add(manager.imageCollector.thirdImage);
                                }
                            }
                        } catch (Exception e) {
                            // An exception while collecting is logged, and the request goes ahead
                            // with whatever images were added.
                            if (manager.logger != null) {
                                manager.logger.logException(e);
                            }
                        }
                    }

                    // 4、采集视频帧
                    // 是否需要返回Base64格式的视频帧
                    boolean needCollectFrames = LivenessJNI.a_4 && LivenessJNI.OOOooO1();

                    if (needCollectFrames) {
                        // 视频帧采集
                        videoBase64 = manager.frameImage.cropFaceBase64();
                    }

                    // Reset so that an exception during the request or parse leaves null, which
                    // the check below treats as a failure.
                    finalResp = null;
                    try {
                        // 请求接口
                        String request = NativeBridge.encodeRequest(bestImageBase64, videoBase64, imageBase64List, DebugLog.current());
                        // The string returned by encodeRequest is parsed directly as the
                        // LivenessResponse.
                        finalResp = JsonParser.parseResult(request, LivenessResponse.class);
                    } catch (Exception e) {
                    }

                    if (finalResp != null && finalResp.success) {
                        AppUtils.setLowerName(eventSuccess, manager.logger);
                        manager.response = finalResp;
                        String livenessId = "";
                        try {
                            // livenessId is read from the JSON in data; if data is not valid JSON
                            // the id stays empty and the success is still stored.
                            JSONObject object = new JSONObject(finalResp.data);
                            livenessId = object.optString("livenessId");
                        } catch (JSONException e) {
                            if (manager.logger != null) {
                                manager.logger.logException(e);
                            }
                            DebugLog.log(e.getMessage());
                        }

                        if (manager.frameImage != null) {
                            cropFaceBase64 = manager.frameImage.bitmapToBase64(manager.frameImage.toRotatedBitmap());
                        }
                        LegacyAuthState.storeAuth(bestImageBase64, cropFaceBase64, livenessId, finalResp);
                        manager.reset();
                    } else {
                        if (finalResp == null) {
                            finalResp = new LivenessResponse();
                        }
                        AppUtils.setLowerName(eventFailed, manager.logger);
                        // Null fields appear as the text "null" in this summary.
                        StringBuilder failedResp = AppUtils.newBuilder("transactionId:").append(finalResp.transactionId)
                                .append(",code:").append(finalResp.code)
                                .append(",message:").append(finalResp.message)
                                .append(",data:").append(finalResp.data);
                        manager.logger.put("get_face_meta_data_failed_response", "" + failedResp.toString());
                        // A failure stores no images and no liveness id.
                        LegacyAuthState.storeAuth(null, null, null, finalResp);
                    }
                }

            } else {
                // bestImageBase64 为空
                finalResp.code = "NO_BEST_IMAGE";
                finalResp.message = "not get best image(sdk message)";
                // This message is replaced below by "CHECKING_NO_BEST_IMAGE", because the response
                // is not successful.
                LegacyAuthState.errorMessage = ErrorType.NO_UPLOAD_IMAGE.name();
                String eventName = eventFailed.name().toLowerCase() + "_no_best_image";
                manager.logger.logEvent(eventName);
            }

            if (!finalResp.success) {
                // Every unsuccessful path, including the one with no image, ends with errorMessage
                // set to "CHECKING_" plus the code.
                LegacyAuthState.errorMessage = AppUtils.newBuilder("CHECKING_").append(finalResp.code).toString();
            }

            manager.logger.userGaveUp = false;
            try {
                manager.logger.put("failed_times", LivenessLogger.failedTimes);
                // The static failure count is logged once and then reset to 0.
                LivenessLogger.failedTimes = 0;
                manager.logger.put("server_detection_success", finalResp.success);
                manager.logger.put("final_success", finalResp.success);
                // liveness_id is taken from LegacyAuthState.licenseKey, not from the livenessId
                // parsed above.
                manager.logger.put("liveness_id", LegacyAuthState.licenseKey);

                // A NO_RESPONSE code is logged as an upload failure instead of as a server
                // message.
                if ("NO_RESPONSE".equals(finalResp.code)) {
                    manager.logger.put("failed_reason", "picture_upload_failed");
                } else {
                    if (!finalResp.success) {
                        manager.logger.put("server_detection_failed_message", finalResp.message);
                    }
                }

                manager.logger.logUploadDuration();
            } catch (Exception e) {
            }
        }

        // 6、回调结果并结束Activity
        if (!this.controller.hasCallback()) {
            return;
        }

        // The UI step also needs a host; without a callback or without a host the method ends
        // after logging.
        if (this.host == null) {
            return;
        }

        // Final copy so the posted anonymous Runnable can capture the response, which the code
        // above always leaves non-null.
        final LivenessResponse response = finalResp;
        this.controller.handler.post(new Runnable() {
            @Override
            public void run() {
                controller.state.logger.put("ui_callback_result", response.success);
                if (response.success) {
                    // host must be an ActivityHostImpl; any other ActivityHost causes a
                    // ClassCastException here.
                    Activity activity = ((ActivityHostImpl) host).activity;
                    activity.setResult(-1);
                    activity.finish();
                } else {
                    if ("NO_RESPONSE".equals(response.code)) {
                        // For NO_RESPONSE this replaces any earlier CHECKING_ message and stores a
                        // network reason, first as a fixed English string and then as the
                        // localized resource string.
                        LegacyAuthState.errorMessage = ErrorType.CHECKING_BAD_NETWORK.name();
                        LegacyAuthState.setResultCode("Please check network");
                    }
                    ActivityHostImpl resultHost = (ActivityHostImpl) host;
                    if (!response.success && "NO_RESPONSE".equals(response.code)) {
                        LegacyAuthState.setResultCode(resultHost.activity.getString(R.string.liveness_failed_reason_bad_network));
                    }
                    Activity activity = resultHost.activity;
                    // A failure also finishes with result -1, so the result code alone does not
                    // tell success from failure.
                    activity.setResult(-1);
                    activity.finish();
                }
            }
        });
    }
}
