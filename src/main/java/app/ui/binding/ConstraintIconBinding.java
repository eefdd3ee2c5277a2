/*
 * Keeps typed references to an icon and two divider views inside a ConstraintLayout row, so
 * callers can change the icon or show and hide the dividers. getRoot returns the ConstraintLayout
 * handed to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintIconBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final View dividerTop;
    public final View dividerBottom;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The first AppCompatImageView argument becomes iconImage. The two that follow share its type,
     * so their order decides which image the field points at.
     */
    public ConstraintIconBinding(ConstraintLayout rootLayout, AppCompatImageView iconImage,
            AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view,
            TextView titleText, TextView subtitleText, TextView footerText, TextView errorText, View dividerTop,
            View dividerBottom) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
