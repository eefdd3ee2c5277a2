package app.liveness.detect;

/**
 * toString() of these names serves as the error code string, e.g. "MODEL_ERROR" in InitThread.
 */
public enum ErrorType {
  FACE_MISSING, // 用户未在视频中检测到人脸
  ACTION_TIMEOUT,
  MULTIPLE_FACE, // 检测到多人脸
  MUCH_MOTION, // 视频抖动
  WEAK_LIGHT, // 视频太暗
  STRONG_LIGHT, // 视频太亮
  AUTH_BAD_NETWORK, // 认证超时
  CHECKING_BAD_NETWORK, // 刷脸超时
  DEVICE_NOT_SUPPORT, // 设备不支持
  MODEL_ERROR,
  ALREADY_INIT,
  USER_GIVE_UP,
  NO_UPLOAD_IMAGE, // 找不到需要上传的照片
  UNDEFINED
}
