// Stand-in for RxFingerprint (com.mtramin:rxfingerprint is not served): fingerprint authentication through
// the platform FingerprintManager, one result per attempt, an error when the device has no usable sensor.
package com.mtramin.rxfingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult;
import com.mtramin.rxfingerprint.data.FingerprintResult;

import io.reactivex.Observable;

@SuppressWarnings("deprecation")
public final class RxFingerprint {
    private RxFingerprint() {
    }

    public static Observable<FingerprintAuthenticationResult> authenticate(Context context) {
        return Observable.create(emitter -> {
            FingerprintManager manager = context.getSystemService(FingerprintManager.class);
            if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
                emitter.onError(new IllegalStateException("Fingerprint authentication is not available on this device"));
                return;
            }
            CancellationSignal cancel = new CancellationSignal();
            emitter.setCancellable(cancel::cancel);
            manager.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    emitter.onNext(new FingerprintAuthenticationResult(FingerprintResult.AUTHENTICATED, null));
                    emitter.onComplete();
                }

                @Override
                public void onAuthenticationFailed() {
                    emitter.onNext(new FingerprintAuthenticationResult(FingerprintResult.FAILED, null));
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    emitter.onNext(new FingerprintAuthenticationResult(FingerprintResult.HELP, String.valueOf(helpString)));
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    emitter.tryOnError(new IllegalStateException(String.valueOf(errString)));
                }
            }, null);
        });
    }
}
