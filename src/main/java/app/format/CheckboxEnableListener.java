/*
 * Checkbox listener that copies the checked state onto the binding's secondary button, enabling or
 * disabling it and swapping its background drawable to match.
 */
package app.format;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;

import app.ui.binding.WebViewBinding5;
import kotlin.jvm.internal.Intrinsics;

public final class CheckboxEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final WebViewBinding5 binding;

    public CheckboxEnableListener(WebViewBinding5 webViewBinding5) {
        this.binding = webViewBinding5;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        WebViewBinding5 webViewBinding5 = this.binding;
        Intrinsics.checkNotNullParameter(webViewBinding5, "$this_with");
        webViewBinding5.secondaryButton.setEnabled(isChecked);
        // Checked picks the normal button drawable and unchecked the faded one, so the button's
        // look and its enabled state change together on every toggle.
        webViewBinding5.secondaryButton.setBackgroundResource(
                isChecked ? R.drawable.button : R.drawable.button_opacity);
    }
}
