/*
 * Holds direct references to the title, message, detail and footer texts and the two buttons of a
 * sheet layout, so callers reach them without repeated lookups. The constructor fills every field
 * once, and getRoot hands the root LinearLayout to the host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ActionSheetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments are matched by position only. titleText, messageText, detailText and footerText
     * are all TextViews, so a swapped pair compiles and puts text in the wrong view.
     */
    public ActionSheetBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull LinearLayout linearLayout,
            @NonNull TextView titleText, @NonNull TextView messageText,
            @NonNull TextView detailText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
