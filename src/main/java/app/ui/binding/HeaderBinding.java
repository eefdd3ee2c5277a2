/*
 * Describes a header built in a ConstraintLayout with an icon and three texts: a title, a subtitle
 * and a detail. The constructor stores them in public final fields and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage; // Icon utama
    @NonNull
    public final TextView titleText; // Judul
    @NonNull
    public final TextView subtitleText; // Keterangan
    @NonNull
    public final TextView detailText; // Detail

    /**
     * Arguments are positional: bubbleIcon becomes iconImage, then paymentTitle, paymentSubtitle
     * and amountDetail become titleText, subtitleText and detailText, in that order, since all
     * three share the TextView type.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull AppCompatImageView bubbleIcon,
            @NonNull TextView paymentTitle,
            @NonNull TextView paymentSubtitle,
            @NonNull TextView amountDetail) {
        this.root = rootView;
        this.iconImage = bubbleIcon;
        this.titleText = paymentTitle;
        this.subtitleText = paymentSubtitle;
        this.detailText = amountDetail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
