/*
 * Decodes an image picked from the gallery and scans it for QR codes for the QR scanner activity.
 * Only an OK result carrying a data URI is handled. The URI is stored on the activity, and the
 * finish-on-resume flag is set before decoding. The bitmap goes to an ML Kit barcode scanner whose
 * results arrive on the main thread. Found codes go to the result lambda, an empty result goes to
 * the restart lambda, and failures are logged.
 */
package app.qris.scanner.listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.Executor;

import androidx.activity.result.ActivityResult;

public final class QrGalleryResultHandler implements androidx.activity.result.ActivityResultCallback<ActivityResult> {

    public final com.elvera.mbanking.view.qris.QRScannerActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    Uri uri = null;
                    if (data.getData() != null) {
                        Intent resultData = result.getData();
                        if (resultData != null) {
                            uri = resultData.getData();
                        }
                        activity.setPickedImageUri(uri);
                        if (uri != null) {
                            activity.setFinishOnResume(true);
                            ContentResolver contentResolver = activity.getContentResolver();
                            Bitmap bitmap;
                            // Below API 28 the MediaStore bitmap loader is used, since
                            // ImageDecoder exists only from Android P on.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                            } else {
                                ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
                                bitmap = ImageDecoder.decodeBitmap(source);
                            }
                            QrisResultLambda onScan = new QrisResultLambda(activity);
                            QrisRestartLambda onScanFailed = new QrisRestartLambda(activity);
                            InputImage image = InputImage.fromBitmap(bitmap, 0);
                            BarcodeScanner scanner = BarcodeScanning.getClient(BarcodeScanOptions.INSTANCE.getOptions());
                            Task<List<Barcode>> task = scanner.process(image);
                            Executor mainThread = TaskExecutors.MAIN_THREAD;
                            task.addOnSuccessListener(mainThread, new ScanSuccessListener(onScan, onScanFailed));
                            task.addOnFailureListener(mainThread, ScanErrorLogger.INSTANCE);
                            // Registered without an executor, so it runs on the main thread once
                            // the task finishes. It closes the scanner on success and failure
                            // alike.
                            task.addOnCompleteListener(new ScannerCloseListener(scanner));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Decoding can throw IOException, which leaves unchecked through sneakyThrow. A failed
            // decode therefore propagates out of the callback instead of reaching the scan
            // listeners.
            throw sneakyThrow(thrown);
        }
    }

    public QrGalleryResultHandler(com.elvera.mbanking.view.qris.QRScannerActivity activity) {
        this.activity = activity;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
