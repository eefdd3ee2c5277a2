package app.ui.callbacks;

/**
 * Consumer that forwards a fingerprint result to the listener.
 */
public final class AuthResultConsumer implements p.c.p.e {
    public final FingerprintCallback listener;
    public final d.z.c.v_2 disposable;
    public AuthResultConsumer(FingerprintCallback listener, d.z.c.v_2 disposable) {
        this.listener = listener;
        this.disposable = disposable;
    }

    @Override
    public final void f(Object object) {
        FingerprintCallback listener = this.listener;
        d.z.c.v_2 disposable = this.disposable;
        m.j.a.g.b result = (m.j.a.g.b) object;
        switch (result.a_4 == null ? -1 : DialogHelper.Factory.EnumOrdinalMap.$SwitchMap$m$j$a$g$c[result.a_4.ordinal()]) {
            case 1:
                listener.onAuthSucceeded();
                ((p.c.n.b) disposable.n).f();
                listener.onCancel();
                break;
            case 2:
                listener.onMessage(String.valueOf(result.b));
                break;
            case 3:
                ((p.c.n.b) disposable.n).f();
                listener.onCancel();
                listener.onAuthError();
                break;
            default:
                break;
        }
    }
}
