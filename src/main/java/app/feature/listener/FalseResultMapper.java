package app.feature.listener;

/**
 * Returns the Boolean unchanged and calls onInvalid only when it is false. A null input throws on
 * unboxing.
 */
public final class FalseResultMapper implements p.c.p.g {
    public final TextInputListener listener;

    @Override
    public final Object a(Object obj) {
        TextInputListener textInputListener = listener;
        Boolean valid = (Boolean) obj;
        if (!valid) {
            textInputListener.onInvalid();
        }
        return valid;
    }

    public FalseResultMapper(TextInputListener textInputListener) {
        this.listener = textInputListener;
    }
}
