/*
 * Runs on the posted-transaction screen once its list data has arrived. It hides the loading
 * indicator, shows the content and the list, hides the empty layout and loads the adapter. It then
 * walks the adapter's rows in order, so header and body rows must arrive grouped, with each header
 * before its bodies.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;

import java.util.List;

import app.ui.adapter.TransactionAdapter;
import com.elvera.mbanking.databinding.SearchBinding;
import app.model.CardTransaction;

public final class InstallmentPostedDataRunnable implements Runnable {

    public final InstallmentPostedTransactionActivity activity;
    public final List dataList;

    @Override
    public final void run() {
        List dataList = this.dataList;
        SearchBinding binding = (SearchBinding) this.activity.getBinding();
        this.activity.getTools().hideLoading();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.transactionList.setVisibility(View.VISIBLE);
        // Clearing the search text keeps the input in line with the unfiltered list loaded below.
        binding.searchInput.setText("");
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        TransactionAdapter adapter = this.activity.getInstallmentAdapter();
        adapter.setAllItems(dataList);
        // The filtered list is a separate mutable copy, so a search can shrink it while the full
        // list stays whole for later searches.
        adapter.setFilteredItems(kotlin.collections.CollectionsKt.toMutableList(dataList));
        adapter.notifyDataSetChanged();
        // Body rows take the group of the header row that precedes them
        int index = 0;
        for (Object item : adapter.getAllItems()) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CardTransaction transaction = (CardTransaction) item;
            if (kotlin.text.StringsKt.equals("header", transaction.getType(), true)) {
                // The header is kept in the adapter as the current group. For rows [header A,
                // body, body, header B, body], the first two bodies get A's transaction date and
                // the last one gets B's.
                adapter.setEmptyItem(transaction);
            } else if (kotlin.text.StringsKt.equals("body", transaction.getType(), true)) {
                transaction.setTransactionDate(adapter.getEmptyItem().getTransactionDate());
            }
            index = nextIndex;
        }
    }

    public InstallmentPostedDataRunnable(InstallmentPostedTransactionActivity activity, List dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

}
