package app.liveness.detect;

/**
 * InitThread logs some of these by lower-cased name, so renaming a constant changes the recorded
 * event string.
 */
public enum TraceEvent {
  BEFORE_INIT,

  INIT,

  AUTH_START,

  AUTH_SUCCESS,

  AUTH_FAILED,

  NATIVE_INIT_START,

  NATIVE_INIT_SUCCESS,

  NATIVE_INIT_FAILED,

  WAIT_BEFORE_PREPARE,

  WAIT_BEFORE_PREPARE_ERROR,

  DETECTOR_STARTED,

  DETECTOR_START_ERROR,

  PRE_PROCESS_WORKER_STARTED,

  PRE_PROCESS_WORKER_START_ERROR,

  PREPARE_START,

  FIRST_FRAME_START_DETECT,

  PREPARE_FINISHED,
  // 开始获取人脸 meta 数据
  GET_FACE_META_DATA_START,
  // 人脸 meta 数据获取成功
  GET_FACE_META_DATA_SUCCESS,
  // 人脸 meta 数据获取失败
  GET_FACE_META_DATA_FAILED,
  // algorithm 释放开始
  DETECTOR_RELEASE_START,
  // algorithm 释放结束
  DETECTOR_RELEASE_FINISHED,
}
