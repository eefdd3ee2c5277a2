/*
 * Passes the tapped account to the adapter's OnAccountClickListener; when the adapter has no
 * listener set, the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.model.AccountDetail;

public class ItemSelectClickListener implements View.OnClickListener {

    public final AccountAdapter parent;
    public final AccountDetail item;

    public ItemSelectClickListener(AccountAdapter adapter, AccountDetail item) {
        this.parent = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AccountAdapter.OnAccountClickListener listener = parent.listener;
        if (listener != null) {
            listener.onAccountClick(item);
        }
    }
}
