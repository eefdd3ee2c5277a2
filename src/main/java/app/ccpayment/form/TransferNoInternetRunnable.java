/*
 * Runnable that shows the dismissible no-internet failure dialog for the source-account fragment
 * through its util helper, with the fragment's context and string resources.
 */
package app.ccpayment.form;

import com.elvera.mbanking.R;

import kotlin.jvm.internal.Intrinsics;

public final class TransferNoInternetRunnable implements Runnable {

    public final CcSourceAccountFragment fragment;

    public TransferNoInternetRunnable(CcSourceAccountFragment ccSourceAccountFragment) {
        this.fragment = ccSourceAccountFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CcSourceAccountFragment ccSourceAccountFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ccSourceAccountFragment, "this$0");
        // requireContext() throws IllegalStateException if the fragment is detached when this
        // runs, so the dialog only appears for an attached fragment.
        ccSourceAccountFragment.getUtil().showDismissibleFailedDialog(ccSourceAccountFragment.requireContext(), R.drawable.no_internet_ss, ccSourceAccountFragment.getString(R.string.no_internet), ccSourceAccountFragment.getString(R.string.koneksi_terputus));
    }
}
