/*
 * Gives typed access to an icon and a label inside a ConstraintLayout item, and getRoot returns
 * that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView labelText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * iconImage comes from the third argument, an ImageView, not from the AppCompatImageView
     * before it. The divider view is not stored.
     */
    public IconTextBinding(ConstraintLayout rootLayout, AppCompatImageView appCompatImageView,
            ImageView iconImage, View dividerView, TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
