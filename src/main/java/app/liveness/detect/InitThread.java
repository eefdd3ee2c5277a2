/*
 * Runs detector setup on its own thread and writes every result into the shared DetectionState. It
 * records trace events on the detector's collector, checks authorization through LivenessJNI and,
 * on success, creates the native handle, both frame queues and the worker pool. The caller learns
 * the outcome through detector.notifyResult: false on auth failure (only when a listener is set)
 * or on a zero handle, and true once queues and pool exist. After success it optionally sleeps
 * prepareDelay, starts one DetectorWorker if none exists, and submits one PreProcessWorker per
 * configured thread.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;

import android.text.TextUtils;

import app.liveness.util.JsonParser;
import app.core.AppContext;
import app.liveness.detect.DetectionState.ActionType;
import app.liveness.detect.auth.response.LivenessResponse;
import app.util.AppUtils;
import unnamed.DebugLog;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 初始化线程
 */
public class InitThread extends Thread {
  public final DetectionState detector;
  public final ActionType callback;

  public InitThread(DetectionState detector, ActionType callback) {
    this.detector = detector;
    this.callback = callback;
  }

  @Override
  public void run() {
    DetectionState.recordTrace(detector, TraceEvent.INIT);
    detector.actionType = callback;

    // The start time is taken before authorization, so it covers the whole setup.
    detector.collector.started = true;
    detector.collector.startTime = System.currentTimeMillis();
    AppUtils.setLowerName(TraceEvent.AUTH_START, detector.collector);
    detector.collector.put("camera_angle", detector.cameraAngle);
    DebugLog.log("auth checking");
    if (detector.listener != null) {
      detector.listener.onStart();
    }

    // 认证
    String token = DebugLog.getAuthToken();
    // authMessage stays null when LivenessJNI.a is false. Newlines are stripped before the message
    // is parsed as JSON.
    String authMessage = LivenessJNI.a ? LivenessJNI.O0OO0oOo(token) : null;
    if (!TextUtils.isEmpty(authMessage)) {
      authMessage = authMessage.replace("\n", "");
    }
    LivenessResponse authResp =
            JsonParser.parseResult(authMessage, LivenessResponse.class);

    // On success, LivenessJNI's string is stored under "tra.tk", which NativeBridge.initTracking
    // reads back, and a boolean string is stored under "l".
    if (authResp.success) {
      if (LivenessJNI.a) {
        String timestamp = LivenessJNI.oo0OoO();
        if (!TextUtils.isEmpty(timestamp)) {
          DebugLog.saveString(AppContext.context, "tra.tk", timestamp);
        }
      }
      DebugLog.saveString(AppContext.context, "l",
              String.valueOf(LivenessJNI.a ? LivenessJNI.OOoooOO() : false));
    }

    // 认证失败
    if (!authResp.success) {
      AppUtils.setLowerName(TraceEvent.AUTH_FAILED, detector.collector);
      detector.collector.setAuthResult(authResp.success, authResp.message);
      detector.collector.put(
              "auth_failed_response", "" + authMessage);

      // With a listener, the response goes to LegacyAuthState (clearing its token and license key)
      // and the caller gets false, with the message suffixed by the transaction id. Without one,
      // the failure is only logged.
      if (detector.listener != null) {
        LegacyAuthState.storeAuth(null, null, null, authResp);
        detector.notifyResult(false, authResp.code, authResp.message + "-" + authResp.transactionId);
      } else {
        DebugLog.log(" sdk auth failed ");
      }
    } else {
      AppUtils.setLowerName(TraceEvent.AUTH_SUCCESS, detector.collector);
      detector.collector.setAuthResult(authResp.success, authResp.message);
      DebugLog.log("sdk auth success");
      long nativeHandle = 0L;
      AppUtils.setLowerName(TraceEvent.NATIVE_INIT_START, detector.collector);
      // If assets is null, no result is reported and no worker is started.
      if (detector.assets != null) {
        // LivenessJNI.a being false also yields a zero handle, which is reported as MODEL_ERROR.
        nativeHandle = LivenessJNI.a ? LivenessJNI.Oo0Oo(detector.assets) : 0L;
        detector.nativeHandle = nativeHandle;
        if (nativeHandle == 0) {
          AppUtils.setLowerName(TraceEvent.NATIVE_INIT_FAILED, detector.collector);
          detector.notifyResult(false, ErrorType.MODEL_ERROR.toString(), "model error");
        } else {
          // 准备好检测数据空间
          detector.yuvQueue = new LinkedBlockingQueue<>(NativeBridge.getYuvQueueSize());
          detector.preProcessQueue = new LinkedBlockingQueue<>(NativeBridge.getPreProcessQueueSize());
          detector.executor = Executors.newFixedThreadPool(NativeBridge.getThreadCount());

          AppUtils.setLowerName(TraceEvent.NATIVE_INIT_SUCCESS, detector.collector);
          detector.collector.put("pre_process_thread_count", NativeBridge.getThreadCount());
          detector.collector.put("pre_process_queue_max_size", NativeBridge.getPreProcessQueueSize());
          detector.collector.put("yuv_queue_max_size", NativeBridge.getYuvQueueSize());

          // 通知初始化成功
          detector.notifyResult(true, "", "");

          // 准备前等待
          if (detector.prepareDelay != 0) {
            AppUtils.setLowerName(TraceEvent.WAIT_BEFORE_PREPARE, detector.collector);
            try {
              Thread.sleep(detector.prepareDelay);
            } catch (Exception e) {
              AppUtils.setLowerName(TraceEvent.WAIT_BEFORE_PREPARE_ERROR, detector.collector);
              if (detector.collector != null) {
                detector.collector.logException(e);
              }
            }
          }

          // 启动检测线程
          if (detector.detectorWorker == null) {
            try {
              detector.detectorRunning = true;
              detector.detectorWorker = detector.new DetectorWorker();
              detector.detectorWorker.start();
              detector.collector.logEvent(TraceEvent.DETECTOR_STARTED.name().toLowerCase());
            } catch (Exception e) {
              AppUtils.setLowerName(TraceEvent.DETECTOR_START_ERROR, detector.collector);
              if (detector.collector != null) {
                detector.collector.logException(e);
              }
              DebugLog.log(AppUtils.newBuilder("DetectorWorker handle exception:").append(e.getMessage()).toString());
            }
          }

          // 启动数据处理线程
          try {
            // The loop bound comes from the same source as the pool size, so there is one
            // PreProcessWorker per pool thread. A failed submit is logged, and setup ends.
            for (int i = 0; i < NativeBridge.getThreadCount(); i++) {
              detector.executor.submit(detector.new PreProcessWorker());
            }
            detector.collector.logEvent(TraceEvent.PRE_PROCESS_WORKER_STARTED.name().toLowerCase());
          } catch (Exception e) {
            AppUtils.setLowerName(TraceEvent.PRE_PROCESS_WORKER_START_ERROR, detector.collector);
            if (detector.collector != null) {
              detector.collector.logException(e);
            }
          }

        }
      }
    }
  }
}
