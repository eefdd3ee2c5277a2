/*
 * Click handler that only closes the ShareReferralSheet's bottom sheet, sending no callback or
 * result.
 */
package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ShareReferralSheet fragment;

    public DismissClickListener(ShareReferralSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ShareReferralSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBottomSheet().dismiss();
    }
}
