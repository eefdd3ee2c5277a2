/*
 * Wraps the views of a detail row layout in final public fields so they can be used without
 * repeated lookups. The constructor fills the fields by argument position, and getRoot() returns
 * the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Layout binding for detail row.
 */
public final class DetailRowBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutRow;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final Button button;

    /**
     * button takes iconLeft, imageIcon takes iconRight, layoutRow takes rowSecond, textTitle takes
     * textTop and textSubtitle takes textLeft.
     */
    public DetailRowBinding2(@NonNull LinearLayout root,
                             @NonNull Button iconLeft,
                             @NonNull AppCompatImageView iconRight,
                             @NonNull LinearLayout rowSecond,
                             @NonNull TextView textTop,
                             @NonNull TextView textLeft) {
        this.root = root;
        this.button = iconLeft;
        this.imageIcon = iconRight;
        this.layoutRow = rowSecond;
        this.textTitle = textTop;
        this.textSubtitle = textLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
