/*
 * Click handler that runs a search on the posted-transaction list. It creates a new
 * TransactionFilter inner instance on the activity's adapter and filters with the current text of
 * the search field in the binding given at construction.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;

import app.ui.adapter.TransactionAdapter;
import com.elvera.mbanking.databinding.SearchBinding;

public final class InstallmentPostedFilterListener implements View.OnClickListener {
    
    public final InstallmentPostedTransactionActivity activity;
    public final SearchBinding binding;

    @Override
    public final void onClick(View view) {
        TransactionAdapter adapter = this.activity.getInstallmentAdapter();
        adapter.new TransactionFilter().filter(this.binding.searchInput.getText());
    }

    public InstallmentPostedFilterListener(InstallmentPostedTransactionActivity activity, SearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
    
}
