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
        m.j.a.g.b result = (m.j.a.g.b) object;
        String msg;
        switch (result.a_4 == null ? -1 : DialogHelper.Factory.EnumOrdinalMap.$SwitchMap$m$j$a$g$c[result.a_4.ordinal()]) {
            case 1:
                msg = context.getString(R.string.finger_toast_2);
                listener.onMessage(msg);
                imageView.setImageResource(R.drawable.fingerprint_3gagal);
                break;
            case 2:
                listener.onMessage(String.valueOf(result.b));
                break;
            case 3:
                imageView.setImageResource(R.drawable.fingerprint_3berhasil);
                ((io.reactivex.disposables.Disposable) disposable.element).dispose();
                listener.onCancel();
                listener.onAuthError();
                break;
        }
    }
}
