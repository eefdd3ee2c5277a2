package app.ui.sheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.format.ViewExtensionsKt;
import app.ui.binding.ScrollRecyclerBinding2;

public final class ClearSearchListener implements View.OnClickListener {
    public final ScrollRecyclerBinding2 $this_apply;
    public final FavoriteOnUsSheet this$0;

    public ClearSearchListener(ScrollRecyclerBinding2 binding, FavoriteOnUsSheet sheet) {
        this.$this_apply = binding;
        this.this$0 = sheet;
    }

    /**
     * Undoes a search: the text is emptied, the adapter gets the full favorites again, the list is
     * shown and the not-found layout hidden.
     */
    @Override
    public final void onClick(View view) {
        this.$this_apply.editText.getText().clear();
        this.this$0.getAdapter().submitList(this.this$0.getFavorites());
        RecyclerView recyclerView = this.$this_apply.rvListFavoriteOnUs;
        ViewExtensionsKt.show(recyclerView);
        LinearLayout linearLayout = this.$this_apply.layoutSearchNotFound;
        ViewExtensionsKt.hide(linearLayout);
    }
}
