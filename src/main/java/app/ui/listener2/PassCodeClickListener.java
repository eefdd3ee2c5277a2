/*
 * Toggles the pass-code field's password visibility on every click by delegating to its
 * togglePasswordVisibility.
 */
package app.ui.listener2;

import android.view.View;

import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

public final class PassCodeClickListener implements View.OnClickListener {
    public final MNCBankPassCodeEditText passCodeEditText;

    public PassCodeClickListener(MNCBankPassCodeEditText passCodeEditText) {
        this.passCodeEditText = passCodeEditText;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; the wrapped field is always the target.
        this.passCodeEditText.togglePasswordVisibility();
    }
}
