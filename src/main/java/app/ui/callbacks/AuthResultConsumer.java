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
        m.j.a.g.b result = (m.j.a.g.b) object;
        switch (result.a_4 == null ? -1 : DialogHelper.Factory.EnumOrdinalMap.$SwitchMap$m$j$a$g$c[result.a_4.ordinal()]) {
            case 1:
                listener.onAuthSucceeded();
                ((io.reactivex.disposables.Disposable) disposable.element).dispose();
                listener.onCancel();
                break;
            case 2:
                listener.onMessage(String.valueOf(result.b));
                break;
            case 3:
                ((io.reactivex.disposables.Disposable) disposable.element).dispose();
                listener.onCancel();
                listener.onAuthError();
                break;
            default:
                break;
        }
    }
}
