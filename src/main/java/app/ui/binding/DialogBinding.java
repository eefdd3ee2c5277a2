/*
 * Exposes a dialog layout rooted in a LinearLayout, with two buttons, a title and a message. The
 * constructor sets each of these in a public final field, and getRoot() returns the root for
 * display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Both buttons share the Button type and are stored by position: the first as primaryButton
     * and the second as secondaryButton.
     */
    public DialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button primaryActionBtn,
            @NonNull Button secondaryActionBtn,
            @NonNull LinearLayout headerContainer,
            @NonNull TextView dialogTitle,
            @NonNull TextView dialogMessage) {
        this.root = rootView;
        this.primaryButton = primaryActionBtn;
        this.secondaryButton = secondaryActionBtn;
        this.titleText = dialogTitle;
        this.messageText = dialogMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
