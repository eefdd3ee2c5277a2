/*
 * Handles a tap on a bank account row. On each tap it reads the holder's position at that moment,
 * looks up the matching item in the adapter's current list and hands that item to the adapter's
 * onItemClick function. Because the position is read at click time, the tap stays tied to the
 * row's present data even after the list has shifted.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final BankAccountAdapter parent;
    public final BankAccountAdapter.BankViewHolder holder;

    public AdapterItemClickListener(BankAccountAdapter bankAccountAdapter, BankAccountAdapter.BankViewHolder bankViewHolder) {
        this.parent = bankAccountAdapter;
        this.holder = bankViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BankAccountAdapter bankAccountAdapter = this.parent;
        BankAccountAdapter.BankViewHolder bankViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(bankAccountAdapter, "this$0");
        Intrinsics.checkNotNullParameter(bankViewHolder, "$holder");

        Function1 function1 = bankAccountAdapter.getOnItemClick();
        // getAdapterPosition gives NO_POSITION (-1) for a holder whose row is gone or awaiting an
        // update; such a click is ignored.
        int position = bankViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The index comes from the holder rather than from bind time, so it matches the list as it
        // is now.
        Object item = bankAccountAdapter.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.adapterPosition)");
        function1.invoke(item);
    }
}
