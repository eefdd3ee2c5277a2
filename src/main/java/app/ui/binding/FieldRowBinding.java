/*
 * Holds the views of a single input row: an edit field, an icon, a button and three text labels.
 * The constructor copies its arguments into final fields, and getRoot() returns the LinearLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;

/**
 * Layout binding for field row.
 */
public final class FieldRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textB;
    @NonNull
    public final MNCNewEditText editText;
    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textC;

    /**
     * button takes container and imageIcon takes icon, and the TextViews map in order: textA from
     * label, textB from subLabel and textC from valueRight.
     */
    public FieldRowBinding(@NonNull LinearLayout root,
                           @NonNull RelativeLayout leftSide,
                           @NonNull Button container,
                           @NonNull MNCNewEditText editText,
                           @NonNull AppCompatImageView icon,
                           @NonNull TextView label,
                           @NonNull TextView subLabel,
                           @NonNull TextView valueRight) {
        this.root = root;
        this.button = container;
        this.editText = editText;
        this.imageIcon = icon;
        this.textA = label;
        this.textB = subLabel;
        this.textC = valueRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
