/*
 * Holds the views of a list section with a header, all under a LinearLayout root. It has header
 * and empty text views, an icon, an inner LinearLayout, a RelativeLayout container and a
 * RecyclerView. The constructor assigns the final fields once, and getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * This is the rootViewItem argument, a separate view from rootView. Changes meant for the
     * whole layout go through rootView or getRoot instead.
     */
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView emptyText;

    /**
     * rlChargesWrapper is kept as container and rvCharges as recyclerView, while emptyText and
     * headerText keep their names.
     */
    public ListHeaderBinding(
            @NonNull LinearLayout rootView, @NonNull TextView emptyText,
            @NonNull TextView headerText, @NonNull AppCompatImageView imgIcon,
            @NonNull ImageView ivAlert, @NonNull RelativeLayout rlChargesWrapper,
            @NonNull LinearLayout rootViewItem, @NonNull RecyclerView rvCharges,
            @NonNull TextView tvAlert, @NonNull TextView tvChargesTotal,
            @NonNull TextView tvFeeLoadMore) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.icon = imgIcon;
        this.container = rlChargesWrapper;
        this.listContainer = rootViewItem;
        this.recyclerView = rvCharges;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
