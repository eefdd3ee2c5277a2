/*
 * Exposes an image view and a RecyclerView from a list layout with a LinearLayout root. The
 * constructor sets the final fields once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * A RecyclerView lays out no rows until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * imgEmptyHistory becomes image and rvHistory becomes recyclerView.
     */
    public ImageListBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView imgEmptyHistory,
            @NonNull RelativeLayout rlEmptyHistory, @NonNull RecyclerView rvHistory,
            @NonNull TextView tvEmptyHistory, @NonNull TextView tvInfoHistory) {
        this.rootView = rootView;
        this.image = imgEmptyHistory;
        this.recyclerView = rvHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
