/*
 * Binds the back camera to the QR scanner activity with a preview and an image analyzer. The
 * preview feeds the view finder, and the analyzer runs on the activity's camera executor. Nothing
 * is bound when camera permission is not granted. Binding errors are logged, while errors from the
 * provider future are rethrown unchecked.
 */
package app.qris.scanner.listeners;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.elvera.mbanking.databinding.ActivityQRScannerBinding;
import app.util3.AppHelper;

public final class QrCameraStarter implements Runnable {

    public final com.elvera.mbanking.view.qris.QRScannerActivity activity;

    public final ListenableFuture cameraProviderFuture;

    @Override
    public final void run() {
        try {
            // 0 = PackageManager.PERMISSION_GRANTED
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(activity.getBinding().viewFinder.getSurfaceProvider());
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();
                imageAnalysis.setAnalyzer(activity.getCameraExecutor(),
                        new BarcodeImageAnalyzer(new BarcodeDetectedLambda(activity)));
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                try {
                    // Unbinding first releases use cases bound by an earlier start, so a restart
                    // does not stack bindings.
                    cameraProvider.unbindAll();
                    // If binding throws, the camera field keeps its previous value.
                    activity.camera = cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis);
                } catch (Exception e) {
                    AppHelper.logError(e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public QrCameraStarter(com.elvera.mbanking.view.qris.QRScannerActivity activity, ListenableFuture cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
