/*
 * Binds a list screen that pairs a RecyclerView with two ShimmerFrameLayout placeholders, three
 * LinearLayout containers and a title. The constructor copies each argument into the final field
 * of the same name, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding2 implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout actionLayout;

    public final LinearLayout btnAction;

    public final LinearLayout btnDetails;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerActionLayout;

    public final ShimmerFrameLayout shimmerDetailsLayout;

    public final TextView titleTextView;

    /**
     * rootView, actionLayout, btnAction and btnDetails are all LinearLayout, in that order.
     * rootView must come first because getRoot returns it, and a swap among the rest compiles
     * silently. shimmerActionLayout must precede shimmerDetailsLayout for the same reason.
     */
    public ShimmerListBinding2(LinearLayout rootView,
            LinearLayout actionLayout, LinearLayout btnAction,
            LinearLayout btnDetails, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerActionLayout,
            ShimmerFrameLayout shimmerDetailsLayout, TextView titleTextView) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.btnAction = btnAction;
        this.btnDetails = btnDetails;
        this.recyclerView = recyclerView;
        this.shimmerActionLayout = shimmerActionLayout;
        this.shimmerDetailsLayout = shimmerDetailsLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
