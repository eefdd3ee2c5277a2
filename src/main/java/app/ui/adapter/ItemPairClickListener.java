/*
 * Reports a tapped string entry to the adapter's listener as one kotlin Pair of the text and its
 * bind-time position. For example, entry "B" bound at position 1 arrives as Pair("B", 1).
 */
package app.ui.adapter;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPairClickListener implements View.OnClickListener {
    public final StringListAdapter parent;
    public final String item;
    public final int position;

    public ItemPairClickListener(StringListAdapter stringListAdapter, String item, int position) {
        this.parent = stringListAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StringListAdapter stringListAdapter = this.parent;
        String item = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(stringListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        stringListAdapter.listener.onItemSelected(new Pair<>(item, position));
    }
}
