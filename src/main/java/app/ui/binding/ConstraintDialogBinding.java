/*
 * Holds a dialog layout's views under a ConstraintLayout root: an icon, a title, a message text
 * view and two buttons. The constructor fills the final fields once, and getRoot returns the root
 * for display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * btnDialogNegative is stored as primaryButton and btnDialogPositive as secondaryButton, so a
     * click handler set on primaryButton acts on the view passed as btnDialogNegative.
     * tvDialogSubtitle becomes messageText.
     */
    public ConstraintDialogBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button btnDialogNegative,
            @NonNull Button btnDialogPositive, @NonNull FrameLayout flDialogContent,
            @NonNull AppCompatImageView ivDialogText, @NonNull TextView tvDialogSubtitle,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.primaryButton = btnDialogNegative;
        this.secondaryButton = btnDialogPositive;
        this.icon = ivDialogText;
        this.titleText = tvDialogTitle;
        this.messageText = tvDialogSubtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
