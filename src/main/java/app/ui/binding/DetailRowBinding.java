/*
 * Describes one detail row laid out in a ConstraintLayout: an icon, title, subtitle, amount and
 * status texts, and a divider view. The constructor stores each of them once in a public final
 * field, and getRoot() returns the row root for adding it to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage; // Icon baris detail
    @NonNull
    public final TextView titleText; // Judul detail (label)
    @NonNull
    public final TextView subtitleText; // Nilai detail
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View dividerView; // Divider antar-row

    /**
     * Three TextView parameters after the title share a type and bind by position. The fifth
     * argument, named actionButton, is stored as amountText, and statusBadge is stored as
     * statusText, so the order at the call site must match exactly.
     */
    public DetailRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView rowIcon,
            @NonNull TextView rowTitle,
            @NonNull TextView rowSubtitle,
            @NonNull TextView actionButton,
            @NonNull TextView statusBadge,
            @NonNull View divider) {
        this.root = rootView;
        this.iconImage = rowIcon;
        this.titleText = rowTitle;
        this.subtitleText = rowSubtitle;
        this.amountText = actionButton;
        this.statusText = statusBadge;
        this.dividerView = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
