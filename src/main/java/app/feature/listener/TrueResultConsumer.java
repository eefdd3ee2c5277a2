package app.feature.listener;

/**
 * Calls onInputSettled only for true and ignores false. A null input throws on unboxing.
 */
public final class TrueResultConsumer implements io.reactivex.functions.Consumer {
    public final TextInputListener listener;

    @Override
    public final void accept(Object obj) {
        TextInputListener textInputListener = listener;
        Boolean valid = (Boolean) obj;
        if (valid) {
            textInputListener.onInputSettled();
        }
    }

    public TrueResultConsumer(TextInputListener textInputListener) {
        this.listener = textInputListener;
    }
}
