package app.ui.sheet;

import android.app.AlertDialog;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AccountAdapter;

public final class ListRefreshRunnable implements Runnable {
    public final CcPaymentSheet this$0;

    public ListRefreshRunnable(CcPaymentSheet sheet) {
        this.this$0 = sheet;
    }

    @Override
    public final void run() {
        // The list is only set up while the dialog exists; without one, nothing happens.
        boolean hasDialog = this.this$0.dialog != null;
        if (hasDialog) {
            new StringBuilder().append("isi: ").append(this.this$0.accounts).toString();
            // An empty accounts list shows the no-account layout (0 is VISIBLE); otherwise it is
            // hidden (8 is GONE).
            if (this.this$0.accounts.isEmpty()) {
                ((RelativeLayout) this.this$0.getNoAccountLayout()).setVisibility(0);
            } else {
                ((RelativeLayout) this.this$0.getNoAccountLayout()).setVisibility(8);
            }
            // A new adapter is built on every run.
            AccountAdapter adapter = new AccountAdapter(this.this$0.accounts, this.this$0);
            RecyclerView list = (RecyclerView) this.this$0.getRecyclerView();
            list.setLayoutManager(new LinearLayoutManager(this.this$0.getActivity(), 1, false));
            ((RecyclerView) this.this$0.getRecyclerView()).setAdapter(adapter);
        }
        // Showing comes after the list is bound, so the dialog appears with its rows ready.
        AlertDialog alertDialog = this.this$0.dialog;
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
