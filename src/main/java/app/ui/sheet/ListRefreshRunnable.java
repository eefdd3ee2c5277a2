package app.ui.sheet;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AccountAdapter;

public final class ListRefreshRunnable implements Runnable {
    public final CcPaymentSheet sheet;

    public ListRefreshRunnable(CcPaymentSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        // The list is only set up while the dialog exists; without one, nothing happens.
        boolean hasDialog = this.sheet.dialog != null;
        if (hasDialog) {
            new StringBuilder().append("isi: ").append(this.sheet.accounts).toString();
            // An empty accounts list shows the no-account layout; otherwise it is hidden.
            if (this.sheet.accounts.isEmpty()) {
                this.sheet.getNoAccountLayout().setVisibility(View.VISIBLE);
            } else {
                this.sheet.getNoAccountLayout().setVisibility(View.GONE);
            }
            // A new adapter is built on every run.
            AccountAdapter adapter = new AccountAdapter(this.sheet.accounts, this.sheet);
            RecyclerView list = this.sheet.getRecyclerView();
            list.setLayoutManager(new LinearLayoutManager(this.sheet.getActivity(), LinearLayoutManager.VERTICAL, false));
            this.sheet.getRecyclerView().setAdapter(adapter);
        }
        // Showing comes after the list is bound, so the dialog appears with its rows ready.
        AlertDialog alertDialog = this.sheet.dialog;
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
