/*
 * Binds the front camera to the selfie activity's lifecycle once the CameraX provider future has
 * delivered its ProcessCameraProvider. The Preview draws into the binding's preview view, and a
 * default ImageCapture is created. Both are saved on the activity before binding, for its capture
 * code to use. Anything thrown before the binding step, including checked exceptions from
 * Future.get, is rethrown unchanged.
 */
package app.ekyc.taspen.otp;

import com.elvera.mbanking.view.onboarding.taspen.TPSelfieWithKTPActivity;

import java.util.concurrent.Future;

import app.ui.binding.CameraBinding2;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class SelfieCameraBinder implements Runnable {

	public final com.google.common.util.concurrent.ListenableFuture cameraProviderFuture;
	public final TPSelfieWithKTPActivity activity;

	public SelfieCameraBinder(com.google.common.util.concurrent.ListenableFuture cameraProviderFuture, TPSelfieWithKTPActivity activity) {
		this.cameraProviderFuture = cameraProviderFuture;
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Future cameraProviderFuture = this.cameraProviderFuture;
			TPSelfieWithKTPActivity activity = this.activity;
			Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
			Intrinsics.checkNotNullParameter(activity, "this$0");
			// get blocks until the future completes. Its checked ExecutionException or
			// InterruptedException goes to the outer catch.
			Object obj = cameraProviderFuture.get();
			Intrinsics.checkNotNullExpressionValue(obj, "cameraProviderFuture.get()");
			ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;
			Preview preview = new Preview.Builder().build();
			preview.setSurfaceProvider(((CameraBinding2) activity.getBinding()).preview.getSurfaceProvider());
			activity.preview = preview;
			activity.imageCapture = new ImageCapture.Builder().build();
			CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
			Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_FRONT_CAMERA");
			try {
				// ProcessCameraProvider is a per-process singleton. Unbinding first drops use
				// cases left bound from an earlier run before these are bound.
				cameraProvider.unbindAll();
				cameraProvider.bindToLifecycle(activity, cameraSelector, activity.preview, activity.imageCapture);
			} catch (Exception unused) {
				// a failed camera binding is ignored
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// rethrows checked exceptions from Future.get() unchanged
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
