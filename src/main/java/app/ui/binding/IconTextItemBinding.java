package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list item rooted in a ConstraintLayout.
 */
public final class IconTextItemBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * titleText is typed TextView even though the argument is named appCompatTextView, so any
     * TextView subclass is accepted.
     */
    public IconTextItemBinding(ConstraintLayout rootView2, AppCompatImageView appCompatImageView, TextView appCompatTextView) {
        this.rootView = rootView2;
        this.iconImage = appCompatImageView;
        this.titleText = appCompatTextView;
    }
}
