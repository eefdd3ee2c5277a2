package app.feature.listener;

/**
 * Returns the Boolean unchanged and calls onInputStart only when it is false. A null input throws on
 * unboxing.
 */
public final class FalseResultMapper implements io.reactivex.functions.Function {
    public final TextInputListener listener;

    @Override
    public final Object apply(Object obj) {
        TextInputListener textInputListener = listener;
        Boolean valid = (Boolean) obj;
        if (!valid) {
            textInputListener.onInputStart();
        }
        return valid;
    }

    public FalseResultMapper(TextInputListener textInputListener) {
        this.listener = textInputListener;
    }
}
