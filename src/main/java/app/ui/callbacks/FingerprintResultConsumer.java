/*
 * Maps each fingerprint result to AuthCallback calls and an icon change on the given ImageView. A
 * failed scan shows the failure icon and the finger_toast_2 message but keeps the subscription
 * open for another try, and help passes the sensor's hint through. Only the authenticated case
 * disposes the subscription held in the shared ObjectRef.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.ImageView;

import com.elvera.mbanking.R;

/**
 * Consumer of the result given by the fingerprint.
 */
public final class FingerprintResultConsumer implements io.reactivex.functions.Consumer {
    public final AuthCallback listener;
    public final Context context;
    public final ImageView imageView;
    public final kotlin.jvm.internal.Ref.ObjectRef disposable;

    public FingerprintResultConsumer(AuthCallback listener, Context context, ImageView imageView, kotlin.jvm.internal.Ref.ObjectRef disposable) {
        this.listener = listener;
        this.context = context;
        this.imageView = imageView;
        this.disposable = disposable;
    }

    @Override
    public final void accept(Object object) {
        AuthCallback listener = this.listener;
        Context context = this.context;
        ImageView imageView = this.imageView;
        kotlin.jvm.internal.Ref.ObjectRef disposable = this.disposable;
        com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult result = (com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult) object;
        String msg;
        // There is no default branch, so any other result kind is ignored.
        switch (result.getResult()) {
            case FAILED:
                msg = context.getString(R.string.finger_toast_2);
                listener.onMessage(msg);
                imageView.setImageResource(R.drawable.fingerprint_3gagal);
                break;
            case HELP:
                // String.valueOf turns a null hint into the text "null".
                listener.onMessage(String.valueOf(result.getMessage()));
                break;
            case AUTHENTICATED:
                // The success icon is set before the subscription is disposed and the listener is
                // notified.
                imageView.setImageResource(R.drawable.fingerprint_3berhasil);
                ((io.reactivex.disposables.Disposable) disposable.element).dispose();
                listener.onCancel();
                listener.onAuthError();
                break;
        }
    }
}
