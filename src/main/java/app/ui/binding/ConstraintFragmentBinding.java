/*
 * Holds a constraint-layout root for the ViewBinding contract. The constructor also takes a
 * fragment container view next to the root, and getRoot hands back the root it stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintFragmentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FragmentContainerView topNavigationFcv) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
