package app.activation.callbacks;

import android.view.View;

import com.elvera.mbanking.view.activation.FingerprintActivationActivity;

/**
 * On cancel, dispose() is called on the activity's disposables before the fingerprint dialog is
 * dismissed.
 */
public final class FingerprintCancelClickListener implements View.OnClickListener {

    public final FingerprintActivationActivity activity;

    public FingerprintCancelClickListener(FingerprintActivationActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        FingerprintActivationActivity self = activity;
        self.getDisposables().dispose();
        self.getDialog().dismiss();
    }
}
