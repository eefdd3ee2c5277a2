/*
 * Click listener that makes the terms fragment recompute its agree button. The scroll listener
 * attaches it to a checkbox once the terms have been scrolled to the end.
 */
package app.ekyc.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
    public final TermsFragment fragment;

    public NavigateClickListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onClick(View view) {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        termsFragment.updateAgreeButton();
    }
}
