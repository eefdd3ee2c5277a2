/*
 * Runnable that configures CameraX for the selfie/KTP activity. It takes the ProcessCameraProvider
 * from the future and builds a Preview wired to viewFinder and an ImageCapture use case, storing
 * both on the activity. It then clears earlier bindings and binds both use cases to the activity's
 * lifecycle with the front camera. Binding failures are dropped. Failures before binding, such as
 * from Future.get, are rethrown through sneakyThrow.
 */
package app.onboarding;

import com.elvera.mbanking.view.onboarding.TakeSelfieKTPActivity;

import java.util.concurrent.Future;

import androidx.camera.core.Preview;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.ui.binding.CameraPreviewBinding4;
import kotlin.jvm.internal.Intrinsics;

public final class CameraBindTask implements Runnable {
    /**
     * Raw future that is expected to yield a ProcessCameraProvider; run casts its result.
     */
    public final com.google.common.util.concurrent.ListenableFuture cameraProviderFuture;
    public final TakeSelfieKTPActivity activity;

    public CameraBindTask(com.google.common.util.concurrent.ListenableFuture cameraProviderFuture, TakeSelfieKTPActivity activity) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Future cameraProviderFuture = this.cameraProviderFuture;
            TakeSelfieKTPActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProvide" +
                    "rFuture");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // get blocks until the future completes. Its checked exceptions reach the outer catch
            // and are rethrown as they are.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(activity.getBinding().viewFinder.getSurfaceProvider());
            // Stored on the activity so it holds the same instances that are bound below.
            activity.preview = preview;
            activity.imageCapture = new ImageCapture.Builder().build();
            // Select front camera
            CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_FRONT_CAMERA");
            try {
                // Unbind first, then bind the use cases to the activity
                cameraProvider.unbindAll();
                // If binding throws, the inner catch drops the exception and the use cases stay
                // stored on the activity without being bound.
                cameraProvider.bindToLifecycle(activity, cameraSelector, activity.preview, activity.imageCapture);
            } catch (Exception e) {
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get()) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown. The
        // RuntimeException return type only lets callers write `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
