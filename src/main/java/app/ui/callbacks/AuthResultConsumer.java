/*
 * Turns each fingerprint authentication result from the RxFingerprint stream into
 * FingerprintCallback calls. The subscription is reached through a shared ObjectRef, so the
 * consumer can dispose the subscription it was registered on once that element is set. Success and
 * failure both end the subscription and report cancel, while help hints leave it running.
 */
package app.ui.callbacks;

/**
 * Consumer that forwards a fingerprint result to the listener.
 */
public final class AuthResultConsumer implements io.reactivex.functions.Consumer {
    public final FingerprintCallback listener;
    public final kotlin.jvm.internal.Ref.ObjectRef disposable;
    public AuthResultConsumer(FingerprintCallback listener, kotlin.jvm.internal.Ref.ObjectRef disposable) {
        this.listener = listener;
        this.disposable = disposable;
    }

    @Override
    public final void accept(Object object) {
        FingerprintCallback listener = this.listener;
        kotlin.jvm.internal.Ref.ObjectRef disposable = this.disposable;
        com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult result = (com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult) object;
        // Success reports onAuthSucceeded first, then disposes and signals onCancel; result kinds
        // not listed fall to default and are ignored.
        switch (result.getResult()) {
            case AUTHENTICATED:
                listener.onAuthSucceeded();
                ((io.reactivex.disposables.Disposable) disposable.element).dispose();
                listener.onCancel();
                break;
            case HELP:
                // String.valueOf turns a null help message into the text "null" rather than
                // throwing.
                listener.onMessage(String.valueOf(result.getMessage()));
                break;
            case FAILED:
                ((io.reactivex.disposables.Disposable) disposable.element).dispose();
                listener.onCancel();
                listener.onAuthError();
                break;
            default:
                break;
        }
    }
}
