/*
 * Binds a ConstraintLayout screen with a header shadow image and a VerticalRecyclerView of
 * services. The constructor stores the fields declared here, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.VerticalRecyclerView;

public final class VerticalListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivHeaderShadow;

    /**
     * Typed as the custom VerticalRecyclerView, so callers get that subclass without a cast.
     */
    public final VerticalRecyclerView rvServices;

    public VerticalListBinding(ConstraintLayout rootView,
            AppBarLayout ablHeader, AppCompatImageView ivHeaderShadow,
            VerticalRecyclerView rvServices) {
        this.rootView = rootView;
        this.ivHeaderShadow = ivHeaderShadow;
        this.rvServices = rvServices;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
