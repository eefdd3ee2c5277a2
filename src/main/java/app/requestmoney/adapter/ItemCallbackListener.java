/*
 * Click handler bound to one SourceType row of ImageTextAdapter. It forwards that row's item to
 * the adapter's OnItemClickListener.
 */
package app.requestmoney.adapter;

import android.view.View;

import requestmoney.source.SourceType;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCallbackListener implements View.OnClickListener {
    public final ImageTextAdapter adapter;
    public final SourceType item;

    public ItemCallbackListener(ImageTextAdapter adapter, SourceType item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ImageTextAdapter adapter = this.adapter;
        SourceType item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        ImageTextAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        // With no listener registered, a click throws an exception naming onItemClickCallback
        // rather than being ignored. The listener must therefore be set before any row is clicked.
        if(listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
            throw null;
        }

        listener.onItemClick(item);
    }
}
