/*
 * Wraps a FrameLayout holding a RelativeLayout content area, a RecyclerView and a
 * ShimmerFrameLayout. All four constructor arguments become fields. Starting or stopping the
 * shimmer, and switching visibility between it and the list, are not done here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding3 implements ViewBinding {
   public final FrameLayout rootView;
   public final RelativeLayout contentLayout;
   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;

   public ShimmerListBinding3(FrameLayout rootView, RelativeLayout contentLayout, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
