/*
 * Runnable that dismisses the source-account fragment's current dialog through its util helper,
 * the same helper TransferNoInternetRunnable shows one with.
 */
package app.ccpayment.form;

import app.api2.ViewBindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TransferRefreshRunnable implements Runnable {

    public final CcSourceAccountFragment fragment;

    public TransferRefreshRunnable(CcSourceAccountFragment ccSourceAccountFragment) {
        this.fragment = ccSourceAccountFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only getUtil() is needed, and it is reached through the ViewBindingFragment type.
        ViewBindingFragment viewBindingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
        viewBindingFragment.getUtil().dismissDialog();
    }
}
