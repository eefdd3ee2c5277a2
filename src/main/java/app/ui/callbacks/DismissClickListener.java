package app.ui.callbacks;

import android.view.View;

/**
 * Click listener that disposes the subscription and executes the cancel callback of [listener].
 */
public final class DismissClickListener implements View.OnClickListener {
    public final d.z.c.v_2 disposable;
    public final AuthCallback listener;

    public DismissClickListener (d.z.c.v_2 disposable, AuthCallback listener) {
        this.disposable = disposable;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        d.z.c.v_2 disposable = this.disposable;
        AuthCallback listener = this.listener;
        p.c.n.b disp = (p.c.n.b) disposable.n;
        disp.f();
        listener.onCancel();
    }
}
