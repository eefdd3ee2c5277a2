/*
 * Checkbox listener that ties the terms screen's submit button to the agreement checkbox. Checking
 * it enables submit and unchecking disables it. The binding is fetched from the activity on each
 * change.
 */
package app.etb.account;

import android.widget.CompoundButton;

import com.elvera.mbanking.view.etb.ETBTermsAndConditionsActivity;

import com.elvera.mbanking.databinding.WebViewScreenBinding;
import app.ui.listener.BaseViewBindingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ETBTermsAndConditionsActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The activity is held as its base type only to reach getBinding, and the cast below
        // assumes that binding is WebViewScreenBinding.
        BaseViewBindingActivity baseViewBindingActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseViewBindingActivity, "this$0");
        ((WebViewScreenBinding) baseViewBindingActivity.getBinding()).submitButton.setEnabled(isChecked);
    }

    public TermsCheckChangeListener(ETBTermsAndConditionsActivity eTBTermsAndConditionsActivity) {
        this.activity = eTBTermsAndConditionsActivity;
    }
}
