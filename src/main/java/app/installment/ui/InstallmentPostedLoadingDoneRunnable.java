/*
 * Runnable that switches the posted-transaction screen to its empty state. Loading is hidden, the
 * content layout and transaction list are set to GONE, and the empty layout is shown. It is the
 * counterpart of InstallmentPostedDataRunnable, which sets the opposite visibilities.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;

import com.elvera.mbanking.databinding.SearchBinding;

public final class InstallmentPostedLoadingDoneRunnable implements Runnable {
    
    public final InstallmentPostedTransactionActivity activity;

    @Override
    public final void run() {
        SearchBinding binding = (SearchBinding) this.activity.getBinding();
        this.activity.getTools().hideLoading();
        binding.contentLayout.setVisibility(View.GONE);
        binding.transactionList.setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public InstallmentPostedLoadingDoneRunnable(InstallmentPostedTransactionActivity activity) {
        this.activity = activity;
    }

}
