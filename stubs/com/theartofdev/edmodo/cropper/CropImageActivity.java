// Stand-in for Android-Image-Cropper's CropImageActivity (library not served; there is no touch
// UI to move the crop window): reads the source image, crops the centre to the requested aspect
// ratio (the whole image when none is fixed), writes it to the output URI (a new file in the cache
// folder when none is given) and returns CropImage.ActivityResult with RESULT_OK, or with result
// code 204 and the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle != null ? (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE) : null;
        CropImageOptions options = bundle != null ? (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS) : null;
        if (options == null) options = new CropImageOptions();
        Intent data = new Intent();
        try {
            Uri output = crop(source, options);
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, output, null));
            setResult(RESULT_OK, data);
        } catch (IOException | RuntimeException e) {
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        }
        finish();
    }

    private Uri crop(Uri source, CropImageOptions options) throws IOException {
        if (source == null) throw new IOException("no image to crop");
        Bitmap bitmap;
        try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source)) {
            bitmap = in != null ? BitmapFactory.decodeStream(in) : null;
        }
        if (bitmap == null) throw new IOException("cannot decode image " + source);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.fixAspectRatio) {
            // the largest centred window of ratio X:Y, e.g. a 400x300 image at 1:1 gives 300x300 from x=50
            if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                width = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
            } else {
                height = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        Uri output = options.outputUri;
        if (output == null || Uri.EMPTY.equals(output)) {
            String ext = options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            output = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
        }
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(options.outputCompressFormat, options.outputCompressQuality, out)) {
                throw new IOException("cannot write " + output);
            }
        }
        return output;
    }
}
