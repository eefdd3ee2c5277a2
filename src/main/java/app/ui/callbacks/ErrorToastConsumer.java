package app.ui.callbacks;

import android.app.Activity;
import android.widget.Toast;

import com.elvera.mbanking.R;

/**
 * Error consumer that disposes the subscription, cancels the listener and shows a retry toast.
 */
public final class ErrorToastConsumer implements p.c.p.e {
    public final d.z.c.v_2 disposable;
    public final FingerprintCallback listener;
    public final Activity activity;

    public ErrorToastConsumer(d.z.c.v_2 disposable, FingerprintCallback listener, Activity activity){
        this.disposable = disposable;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void f(Object object){
        d.z.c.v_2 disposable = this.disposable;
        FingerprintCallback listener = this.listener;
        Activity activity = this.activity;
        p.c.n.b disp = (p.c.n.b) disposable.n;
        disp.f();
        listener.onCancel();
        Toast.makeText(activity, activity.getString(R.string.please_try_again_later), Toast.LENGTH_SHORT).show();
    }
}
