package app.ui.callbacks;

import android.content.Context;

import com.elvera.mbanking.R;

/**
 * Error consumer that disposes the subscription, cancels the listener and reports a retry message.
 */
public final class ErrorMessageConsumer implements p.c.p.e {
    public final d.z.c.v_2 disposable;
    public final AuthCallback listener;
    public final Context context;

    public ErrorMessageConsumer(d.z.c.v_2 disposable, AuthCallback listener, Context context) {
        this.disposable = disposable;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void f(Object object) {
        d.z.c.v_2 disposable = this.disposable;
        AuthCallback listener = this.listener;
        Context context = this.context;
        p.c.n.b disp = (p.c.n.b) disposable.n;
        disp.f();
        listener.onCancel();
        String msg = context.getString(R.string.please_try_again_later);
        listener.onMessage(msg);
    }
}
