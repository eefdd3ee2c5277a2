/*
 * Handles an error from the fingerprint stream by closing the fingerprint dialog. It then shows a
 * dismissible "Oops" failure dialog with the fingerprint icon and the try-again-later text.
 */
package app.activation.callbacks;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.FingerprintActivationActivity;

public final class FingerprintErrorConsumer implements io.reactivex.functions.Consumer {

    public final FingerprintActivationActivity activity;

    public FingerprintErrorConsumer(FingerprintActivationActivity ref) {
        this.activity = ref;
    }

    /**
     * The received value is never inspected, so every error gives the same message.
     */
    @Override
    public final void accept(Object obj) {
        FingerprintActivationActivity self = activity;

        self.getDialog().dismiss();

        self.getTools().showDismissibleFailedDialog(
                self,
                R.drawable.finger_ss,
                "Oops",
                self.getString(R.string.try_again_later)
        );
    }
}
