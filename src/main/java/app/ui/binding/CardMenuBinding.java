/*
 * Keeps the button, title, message and label views of a card menu layout for direct access. The
 * constructor fills them once, and getRoot hands out the CardView root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * The root is a CardView; getRoot() returns it typed only as View.
 */
public final class CardMenuBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final Button behindButton;

    @NonNull
    public final TextView expandedTitle;

    @NonNull
    public final TextView expandedMessage;

    @NonNull
    public final TextView expandedLabel;

    /**
     * Ten positional arguments. The two ImageViews sit side by side, as do the two
     * RelativeLayouts, and expandedTitle, expandedMessage and expandedLabel share a type, so
     * swapped arguments compile and only show up at runtime.
     */
    public CardMenuBinding(@NonNull CardView rootView, @NonNull Button behindButton,
            @NonNull FrameLayout expandedContainer, @NonNull ImageView toggleIcon,
            @NonNull ImageView chevronIcon, @NonNull RelativeLayout primaryHeader,
            @NonNull RelativeLayout secondaryHeader, @NonNull TextView expandedTitle,
            @NonNull TextView expandedMessage, @NonNull TextView expandedLabel) {
        this.rootView = rootView;
        this.behindButton = behindButton;
        this.expandedTitle = expandedTitle;
        this.expandedMessage = expandedMessage;
        this.expandedLabel = expandedLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
