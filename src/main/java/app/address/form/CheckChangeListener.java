/*
 * Reacts to any check change on a compound button by asking the loan product fragment to refresh
 * its submit button; the checked value is ignored.
 */
package app.address.form;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoanProductFragment fragment;

    public CheckChangeListener(LoanProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        LoanProductFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.updateSubmitButton2();
    }
}
