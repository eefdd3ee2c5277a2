/*
 * Links the terms check box to the continue button: whenever the checked state changes, the
 * button's enabled state is set to match it.
 */
package app.deposit.click;

import android.widget.CompoundButton;

import com.elvera.mbanking.view.deposito.DepositoTermsAndConditionActivity;

import app.ui.binding.WebViewBinding4;
import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final WebViewBinding4 binding;

    public TermsCheckChangeListener(WebViewBinding4 webViewBinding4) {
        this.binding = webViewBinding4;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        WebViewBinding4 webViewBinding4 = this.binding;
        Intrinsics.checkNotNullParameter(webViewBinding4, "$this_apply");
        // Unchecking disables the button again, so it is enabled only while the box is checked.
        webViewBinding4.button.setEnabled(isChecked);
    }
}
