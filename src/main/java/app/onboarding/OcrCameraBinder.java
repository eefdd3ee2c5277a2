/*
 * Binds the back camera for OCRKtpActivity once the CameraX provider future completes. It gets the
 * ProcessCameraProvider, builds a Preview wired to the cameraPreview view, and builds an
 * ImageCapture. It stores both on the activity and binds them to the activity's lifecycle.
 * Failures from the future are rethrown unchecked, while failures from binding are caught locally.
 */
package app.onboarding;

import com.elvera.mbanking.view.onboarding.OCRKtpActivity;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.ui.binding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OcrCameraBinder implements Runnable {
    public final ListenableFuture cameraProviderFuture;
    public final OCRKtpActivity activity;

    public OcrCameraBinder(ListenableFuture listenableFuture, OCRKtpActivity oCRKtpActivity) {
        this.cameraProviderFuture = listenableFuture;
        this.activity = oCRKtpActivity;
    }

    @Override
    public final void run() {
        try {
            ListenableFuture listenableFuture = this.cameraProviderFuture;
            OCRKtpActivity oCRKtpActivity = this.activity;
            String[] permissions = OCRKtpActivity.CAMERA_PERMISSIONS;
            Intrinsics.checkNotNullParameter(listenableFuture, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(oCRKtpActivity, "this$0");
            // get blocks until the provider is ready. If the future failed or the thread was
            // interrupted, the checked exception goes to the outer catch.
            Object obj = listenableFuture.get();
            Intrinsics.checkNotNullExpressionValue(obj, "cameraProviderFuture.get()");
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(oCRKtpActivity.getBinding().cameraPreview.getSurfaceProvider());
            oCRKtpActivity.preview = preview;
            oCRKtpActivity.imageCapture = new ImageCapture.Builder().build();
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
            try {
                // unbindAll releases use cases bound earlier, so running this again does not add a
                // second preview or capture to the camera.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(oCRKtpActivity, cameraSelector, oCRKtpActivity.preview, oCRKtpActivity.imageCapture);
            } catch (Exception unused) {
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
