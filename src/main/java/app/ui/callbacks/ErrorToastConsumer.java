/*
 * Handles an error from the fingerprint stream for a FingerprintCallback and ignores the error
 * value. It disposes the subscription kept in the shared ObjectRef, calls onCancel, and shows the
 * please_try_again_later string as a short toast on the given activity instead of passing a
 * message to the listener.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.widget.Toast;

import com.elvera.mbanking.R;

/**
 * Error consumer that disposes the subscription, cancels the listener and shows a retry toast.
 */
public final class ErrorToastConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.internal.Ref.ObjectRef disposable;
    public final FingerprintCallback listener;
    public final Activity activity;

    public ErrorToastConsumer(kotlin.jvm.internal.Ref.ObjectRef disposable, FingerprintCallback listener, Activity activity){
        this.disposable = disposable;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object){
        kotlin.jvm.internal.Ref.ObjectRef disposable = this.disposable;
        FingerprintCallback listener = this.listener;
        Activity activity = this.activity;
        io.reactivex.disposables.Disposable disp = (io.reactivex.disposables.Disposable) disposable.element;
        disp.dispose();
        listener.onCancel();
        // The activity serves both as the toast context and for resolving the string.
        Toast.makeText(activity, activity.getString(R.string.please_try_again_later), Toast.LENGTH_SHORT).show();
    }
}
