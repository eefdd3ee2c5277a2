/*
 * Behaves like NavigateClickListener: each click makes the terms fragment recompute its agree
 * button. The scroll listener attaches it to the declaration checkbox.
 */
package app.ekyc.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StepClickListener implements View.OnClickListener {
    public final TermsFragment fragment;

    public StepClickListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onClick(View view) {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        termsFragment.updateAgreeButton();
    }
}
