/*
 * Click handler that shows the source-account fragment's account sheet through the hosting
 * activity's support fragment manager, using the sheet's own tag as the show tag.
 */
package app.ccpayment.form;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TransferHistoryClickListener implements View.OnClickListener {

    public final CcSourceAccountFragment fragment;

    public TransferHistoryClickListener(CcSourceAccountFragment ccSourceAccountFragment) {
        this.fragment = ccSourceAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CcSourceAccountFragment ccSourceAccountFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ccSourceAccountFragment, "this$0");
        FragmentActivity activity = ccSourceAccountFragment.getActivity();
        // When getActivity() returns null, the click does nothing.
        if (activity != null) {
            // getAccountSheet() is called twice on this line, once to show the sheet and once for
            // its tag; getTag() supplies the name under which the fragment manager registers it.
            ccSourceAccountFragment.getAccountSheet().show(activity.getSupportFragmentManager(), ccSourceAccountFragment.getAccountSheet().getTag());
        }
    }
}
