/*
 * Wraps a camera frame, held either as a YuvImage or as raw pixel bytes with a width and height,
 * and turns it into Bitmaps or Base64 strings. toRotatedBitmap is the shared path: it compresses
 * the YUV image at quality 100, decodes it as ARGB_8888, rotates it by rotation and normalizes it.
 * encodeImage and cropFaceBase64 both start from it. The width and height fields are the frame's
 * own size, which cropFaceBase64 uses to scale faceInfo.position into bitmap pixels.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.util.Base64;

import app.liveness.util.BitmapDecoder;
import app.util.AppUtils;
import unnamed.DebugLog;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * yuv图像, 能用于传输
 */
public class FrameImage {
  public YuvImage yuvImage;
  public byte[] pixelData;
  public int width, height, rotation, frameOrientation;

  public FaceInfo faceInfo;

  public FrameImage(byte[] pixels, int width, int height) {
    this.pixelData = pixels;
    this.width = width;
    this.height = height;
  }

  public String encodeImage() {
    Bitmap bitmap = toRotatedBitmap();
    // When LivenessJNI.a is true the quality comes from LivenessJNI. Otherwise, or when that call
    // returns 0, it is 600.
    int quality = LivenessJNI.a ? LivenessJNI.OOooooO() : 0;
    quality = quality == 0 ? 600 : quality;

    String encoded = ImageCodec.toBase64(bitmap, quality);
    return encoded;
  }

  public Bitmap toRotatedBitmap() {
    // Frames built only from pixel bytes have no YuvImage, so they get null here.
    if (yuvImage == null) {
      return null;
    }

    ByteArrayOutputStream compressData;
    int realRotation;

    realRotation = rotation;
    compressData = DebugLog.compressToStream(yuvImage, 100);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    Bitmap transitBmp = BitmapDecoder.decodeFromStream(compressData, options);

    Bitmap bitmap = ImageCodec.rotate(transitBmp, realRotation);
    return ImageCodec.normalize(bitmap);
  }

  /**
   * crop holds fractions of the bitmap size. On an 800x400 bitmap, crop (0.25, 0.25, 0.75, 0.75)
   * takes a 400x200 region at (200, 100). Any failure, such as a region past the bitmap edge,
   * returns null instead of throwing.
   */
  public final Bitmap cropBitmap(RectF crop, Bitmap bitmap) {
    try {
      int bitmapWidth = bitmap.getWidth();
      int bitmapHeight = bitmap.getHeight();
      int left = (int) (bitmapWidth * crop.left);
      int top = (int) (bitmapHeight * crop.top);
      int width = (int) (bitmapWidth * crop.width());
      int height = (int) (bitmapHeight * crop.height());
      int actualWidth = width;
      int actualHeight = height;

      Bitmap cropedBmp = Bitmap.createBitmap(bitmap, left, top, actualWidth, actualHeight, null, false);
      return cropedBmp;
    } catch (Exception e) {
      return null;
    }
  }

  public String cropFaceBase64() {
    Bitmap cropedBmp = null;
    if (faceInfo == null) {
      return null;
    }

    Bitmap bitmap = toRotatedBitmap();

    // 将人脸坐标按比例换算到bitmap坐标上
    float centerX = AppUtils.computeDivScale(faceInfo.position.right, faceInfo.position.left, 2f, faceInfo.position.left);
    // The vertical anchor is the box's top edge, not its centre, so the square starts at the top
    // of the face.
    float centerY = faceInfo.position.top;
    // Frame coordinates are rescaled by bitmap size over frame size. With a 480-wide frame and a
    // 960-wide bitmap, centerX 240 maps to x 480.
    float x = bitmap.getWidth() * (centerX / width);
    float y = bitmap.getHeight() * (centerY / height);

    // 截取正方形图片
    int boundary = (int) ((faceInfo.position.bottom - faceInfo.position.top) / height * bitmap.getHeight() * 1.1f);
    // The crop is taken only when the square fits inside the bitmap. Otherwise the whole rotated
    // bitmap is encoded.
    if (boundary < bitmap.getWidth() && boundary < bitmap.getHeight()) {
      // The square is centred on x and starts at y, then clamped so it stays inside the bitmap.
      int cropLeft = Math.max(0, Math.min((int) (x - boundary / 2), bitmap.getWidth() - boundary));
      int cropTop = Math.max(0, Math.min((int) y, bitmap.getHeight() - boundary));
      cropedBmp = Bitmap.createBitmap(bitmap, cropLeft, cropTop, boundary, boundary);
      // The source is recycled once cropped, and the crop is recycled after encoding.
      bitmap.recycle();

      String result = ImageCodec.toBase64(cropedBmp, 300);
      cropedBmp.recycle();
      return result;
    } else {
      String result = ImageCodec.toBase64(bitmap, 300);
      bitmap.recycle();
      return result;
    }
  }

  /**
   * Encodes the bytes from ImageCodec.toByteArray as single-line Base64, then recycles the bitmap,
   * so callers must not use it afterwards. Null input gives null.
   */
  public final String bitmapToBase64(Bitmap bitmap) {
    String result = null;
    if (bitmap == null) {
      return null;
    } else {
      byte[] bytes = ImageCodec.toByteArray(bitmap);
      if (!bitmap.isRecycled())
        bitmap.recycle();
      result = Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    return result;
  }

  /**
   * pixelData must hold at least width*height*4 bytes in ARGB_8888 layout, or copyPixelsFromBuffer
   * throws.
   */
  public Bitmap createBitmapFromPixels() {
    Bitmap bitmap =
            Bitmap.createBitmap(
                    width, height, Bitmap.Config.ARGB_8888);
    ByteBuffer buf = ByteBuffer.wrap(pixelData);
    bitmap.copyPixelsFromBuffer(buf);
    return bitmap;
  }

}
