/*
 * Decodes the bytes gathered in a ByteArrayOutputStream into a Bitmap using the caller's options,
 * then closes both streams and returns the bitmap.
 */
package app.liveness.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class BitmapDecoder {

    public static Bitmap.Config decodeConfig = Bitmap.Config.RGB_565;

    public static Bitmap decodeFromStream(ByteArrayOutputStream outputStream, BitmapFactory.Options bitmapOptions) {
        byte[] bytes = outputStream.toByteArray();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

        Bitmap b2 = null;
        SoftReference<Bitmap> bRef = null;
        bRef = new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, bitmapOptions));
        // BitmapFactory returns null when the bytes cannot be decoded, so b2 may be null and
        // callers must check it.
        b2 = bRef.get();
        // Close failures are swallowed, and closing byte-array streams has no effect on the
        // returned bitmap.
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        try {
            outputStream.close();
        } catch (IOException e) {
        }
        return b2;
    }
}
