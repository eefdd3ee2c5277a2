/*
 * Ends a fingerprint session on click: it takes the Disposable held in the shared ObjectRef,
 * disposes it so no further results arrive, then calls onCancel on the AuthCallback.
 */
package app.ui.callbacks;

import android.view.View;

/**
 * Click listener that disposes the subscription and executes the cancel callback of [listener].
 */
public final class DismissClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef disposable;
    public final AuthCallback listener;

    public DismissClickListener (kotlin.jvm.internal.Ref.ObjectRef disposable, AuthCallback listener) {
        this.disposable = disposable;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        kotlin.jvm.internal.Ref.ObjectRef disposable = this.disposable;
        AuthCallback listener = this.listener;
        // The element must already hold a Disposable when the view is clicked; a null element
        // fails at dispose.
        io.reactivex.disposables.Disposable disp = (io.reactivex.disposables.Disposable) disposable.element;
        disp.dispose();
        listener.onCancel();
    }
}
