/*
 * Holds a card layout's views: an outer ConstraintLayout root, an inner ConstraintLayout card, and
 * a title and value text pair. The constructor stores them as given, and getRoot returns the outer
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout ccCard;

    public final TextView tvTitle;

    public final TextView tvValue;

    public DualCardBinding(ConstraintLayout rootView,
            ConstraintLayout ccCard, TextView tvTitle,
            TextView tvValue) {
        this.rootView = rootView;
        this.ccCard = ccCard;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
