/*
 * Handles an error from the fingerprint stream for an AuthCallback. The error value itself is
 * ignored: the subscription in the shared ObjectRef is disposed, the listener is told to cancel,
 * and then it receives the localized please_try_again_later string as a message.
 */
package app.ui.callbacks;

import android.content.Context;

import com.elvera.mbanking.R;

/**
 * Error consumer that disposes the subscription, cancels the listener and reports a retry message.
 */
public final class ErrorMessageConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.internal.Ref.ObjectRef disposable;
    public final AuthCallback listener;
    public final Context context;

    public ErrorMessageConsumer(kotlin.jvm.internal.Ref.ObjectRef disposable, AuthCallback listener, Context context) {
        this.disposable = disposable;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void accept(Object object) {
        kotlin.jvm.internal.Ref.ObjectRef disposable = this.disposable;
        AuthCallback listener = this.listener;
        Context context = this.context;
        io.reactivex.disposables.Disposable disp = (io.reactivex.disposables.Disposable) disposable.element;
        // Disposing first stops the stream before the listener reacts to the cancel.
        disp.dispose();
        listener.onCancel();
        String msg = context.getString(R.string.please_try_again_later);
        listener.onMessage(msg);
    }
}
