/*
 * Keeps the views of a form row under a ConstraintLayout root: an icon, an edit text and three
 * text views around it. The constructor assigns the final fields once, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments reach fields by position, not by name. tvFormLabel becomes titleView,
     * tvTextErrorInput becomes subtitleView and tvTextInfoInput becomes footerView, so text for
     * the error line goes through subtitleView.
     */
    public ConstraintEditBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView ivFormIcon, @NonNull EditText edtInput,
            @NonNull TextView tvFormLabel, @NonNull TextView tvTextErrorInput, @NonNull TextView tvTextInfoInput) {
        this.rootView = rootView;
        this.image = ivFormIcon;
        this.input = edtInput;
        this.titleView = tvFormLabel;
        this.subtitleView = tvTextErrorInput;
        this.footerView = tvTextInfoInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
