/*
 * Holds a LinearLayout root, an image view and a RecyclerView, each set once by the constructor.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * ivRemovableItem is kept as image; recyclerView keeps its name.
     */
    public LinearRecyclerBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView ivRemovableItem,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvEmptyText) {
        this.rootView = rootView;
        this.image = ivRemovableItem;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
