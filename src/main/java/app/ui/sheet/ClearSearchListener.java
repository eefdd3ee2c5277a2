package app.ui.sheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.format.ViewExtensionsKt;
import app.ui.binding.ScrollRecyclerBinding2;

public final class ClearSearchListener implements View.OnClickListener {
    public final ScrollRecyclerBinding2 binding;
    public final FavoriteOnUsSheet sheet;

    public ClearSearchListener(ScrollRecyclerBinding2 binding, FavoriteOnUsSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    /**
     * Undoes a search: the text is emptied, the adapter gets the full favorites again, the list is
     * shown and the not-found layout hidden.
     */
    @Override
    public final void onClick(View view) {
        this.binding.editText.getText().clear();
        this.sheet.getAdapter().submitList(this.sheet.getFavorites());
        RecyclerView recyclerView = this.binding.rvListFavoriteOnUs;
        ViewExtensionsKt.show(recyclerView);
        LinearLayout linearLayout = this.binding.layoutSearchNotFound;
        ViewExtensionsKt.hide(linearLayout);
    }
}
