/*
 * Holds a list layout with a shimmer placeholder under a RelativeLayout root. It has a
 * RecyclerView, a ShimmerFrameLayout, a container and title and subtitle text views. The
 * constructor sets each final field once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShimmerListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * ShimmerFrameLayout draws a shimmer effect over its children while the shimmer is running.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * llWalletCard goes to container and rvVirtualCard to recyclerView. sflVirtualCard goes to
     * shimmerLayout, tvTitleVirtualNumber to titleText and tvVirtualNumber to subtitleText.
     */
    public ShimmerListBinding(
            @NonNull RelativeLayout rootView, @NonNull LinearLayout llWalletCard,
            @NonNull RecyclerView rvVirtualCard, @NonNull ShimmerFrameLayout sflVirtualCard,
            @NonNull MNCNewToolbar toolbar, @NonNull TextView tvTitleVirtualNumber,
            @NonNull TextView tvVirtualNumber) {
        this.rootView = rootView;
        this.container = llWalletCard;
        this.recyclerView = rvVirtualCard;
        this.shimmerLayout = sflVirtualCard;
        this.titleText = tvTitleVirtualNumber;
        this.subtitleText = tvVirtualNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
